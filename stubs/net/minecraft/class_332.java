// Stand-in for the game: the draw context paints into a java.awt image, through the JOML matrix stack
// and the scissor; a texture is drawn from the texture manager, which throws for an unknown id.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;

public class class_332 {
    public final BufferedImage image;
    private final class_1060 textures;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private Shape scissor;

    public class_332(BufferedImage image, class_1060 textures) { this.image = image; this.textures = textures; }

    public Matrix3x2fStack method_51448() { return matrices; }

    private AffineTransform transform() {
        Matrix3x2f m = matrices;
        return new AffineTransform(m.m00, m.m01, m.m10, m.m11, m.m20, m.m21);
    }

    private Graphics2D graphics() {
        Graphics2D g = image.createGraphics();
        if (scissor != null) g.setClip(scissor);
        g.setTransform(transform());
        return g;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Graphics2D g = graphics();
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        g.dispose();
    }

    public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) {
        Graphics2D g = graphics();
        g.setPaint(new GradientPaint(0, y1, new Color(top, true), 0, y2, new Color(bottom, true)));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
        g.dispose();
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        Graphics2D g = graphics();
        g.setFont(renderer.font);
        String plain = class_327.strip(text);
        int baseline = y + renderer.metrics.getAscent() - 1;
        if (shadow) { g.setColor(new Color((color & 0xFF000000) | ((color & 0xFCFCFC) >> 2), true)); g.drawString(plain, x + 1, baseline + 1); }
        g.setColor(new Color(color, true));
        g.drawString(plain, x, baseline);
        g.dispose();
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) { method_51433(renderer, text.getString(), x, y, color, shadow); }

    /** The stand-in has no item models: an item is a grey square with its initial. */
    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B);
        method_51433(class_310.method_1551().field_1772, stack.name().substring(0, 1).toUpperCase(), x + 5, y + 4, 0xFFFFFFFF, false);
    }

    /**
     * Only the count is drawn, unlike the game, which also draws the durability bar and cooldown.
     */
    public void method_51431(class_327 renderer, class_1799 stack, int x, int y) {
        if (stack.count() > 1) method_51433(renderer, String.valueOf(stack.count()), x + 17 - renderer.method_1727(String.valueOf(stack.count())), y + 9, 0xFFFFFFFF, true);
    }

    public void method_25302(RenderPipeline pipeline, class_2960 id, int x, int y, float u, float v, int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        BufferedImage texture = textures.image(id);
        float sx = (float) texture.getWidth() / textureWidth, sy = (float) texture.getHeight() / textureHeight;
        draw(texture, x, y, x + width, y + height, u * sx, v * sy, (u + regionWidth) * sx, (v + regionHeight) * sy);
    }

    public void method_70845(class_2960 id, int x1, int y1, int x2, int y2, float u1, float u2, float v1, float v2) {
        BufferedImage texture = textures.image(id);
        draw(texture, x1, y1, x2, y2, u1 * texture.getWidth(), v1 * texture.getHeight(), u2 * texture.getWidth(), v2 * texture.getHeight());
    }

    private void draw(BufferedImage texture, int x1, int y1, int x2, int y2, float sx1, float sy1, float sx2, float sy2) {
        Graphics2D g = graphics();
        g.drawImage(texture, x1, y1, x2, y2, (int) sx1, (int) sy1, (int) sx2, (int) sy2, null);
        g.dispose();
    }

    /**
     * A single scissor is kept: each call replaces it and method_44380 clears it entirely, unlike
     * the game, which stacks nested areas, intersects them and pops one at a time.
     */
    public void method_44379(int x1, int y1, int x2, int y2) { scissor = transform().createTransformedShape(new Rectangle(x1, y1, x2 - x1, y2 - y1)); }
    public void method_44380() { scissor = null; }
}
