// Stand-in for the game: takes vertices, each a position then a colour.
package net.minecraft;

public interface class_4588 {
    class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z);
    class_4588 method_22915(float red, float green, float blue, float alpha);
}
