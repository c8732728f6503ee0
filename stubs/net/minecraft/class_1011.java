// Stand-in for the game: an image in memory (ARGB pixels).
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
    public final BufferedImage image;

    public class_1011(int width, int height, boolean clear) { this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)); }
    private class_1011(BufferedImage image) { this.image = image; }

    public static class_1011 method_4309(InputStream stream) throws IOException {
        BufferedImage read = ImageIO.read(stream);
        if (read == null) throw new IOException("not an image");
        class_1011 out = new class_1011(read.getWidth(), read.getHeight(), false);
        out.image.getGraphics().drawImage(read, 0, 0, null);
        return out;
    }

    public int method_4307() { return image.getWidth(); }
    public int method_4323() { return image.getHeight(); }
    public void method_4305(int x, int y, int argb) { image.setRGB(x, y, argb); }
    public void method_4317(class_1011 other) { image.getGraphics().drawImage(other.image, 0, 0, null); }
    /** The game frees its native pixels here; the stand-in's pixels are on the heap, so it drops what AWT cached. */
    @Override public void close() { image.flush(); }
}
