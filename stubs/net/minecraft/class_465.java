// Stand-in for the game: a container screen (a chest): its background panel, then its title.
package net.minecraft;

public class class_465 extends class_437 {
    public class_465(class_2561 title) { super(title); }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        context.method_51433(field_22793, title.getString(), 8, 6, 0xFF404040, false);
    }

    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) { context.method_25294(0, 0, 176, 166, 0xFFC6C6C6); }
}
