// Stand-in for the game: a texture made from an image in memory.
package net.minecraft;

import java.util.function.Supplier;

public class class_1043 {
    private final class_1011 image;

    public class_1043(Supplier<String> name, class_1011 image) { this.image = image; }
    public class_1043(Supplier<String> name, int width, int height, boolean clear) { this(name, new class_1011(width, height, clear)); }

    public class_1011 method_4525() { return image; }
    /** Sends the image to the graphics card in the game; the stand-in draws straight from the image. */
    public void method_4524() {}
}
