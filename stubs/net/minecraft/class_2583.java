// Stand-in for the game: a text style (its colour).
package net.minecraft;

public record class_2583(Integer color) {
    public static final class_2583 EMPTY = new class_2583(null);
    public class_2583 method_36139(int rgb) { return new class_2583(rgb); }
}
