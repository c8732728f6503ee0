// Stand-in for the game: the text renderer, a java.awt font; formatting codes like "§l" are not drawn.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class class_327 {
    public final Font font = new Font("DejaVu Sans", Font.PLAIN, 9);
    public final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);

    public static String strip(String text) { return text.replaceAll("§.", ""); }
    public int method_1727(String text) { return metrics.stringWidth(strip(text)); }
}
