// Stand-in for the game: a screen. The game calls its handlers with the mouse in GUI pixels.
package net.minecraft;

public class class_437 {
    public final class_2561 title;
    public class_327 field_22793;

    protected class_437(class_2561 title) { this.title = title; }

    /** Called by the game when the screen opens. */
    public void open(class_310 client) { field_22793 = client.field_1772; method_25426(); }

    protected void method_25426() {}
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
    /** Darkens the world behind the screen. */
    public void method_57735(class_332 context) { context.method_25294(0, 0, context.image.getWidth(), context.image.getHeight(), 0xA0101010); }
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) { return false; }
    public boolean method_25402(class_11909 click, boolean doubleClick) { return false; }
    public boolean method_25406(class_11909 click) { return false; }
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) { return false; }
    public boolean method_25421() { return true; }
}
