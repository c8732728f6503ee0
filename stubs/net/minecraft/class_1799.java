// Stand-in for the game: a stack of items, by name and count.
package net.minecraft;

public record class_1799(String name, int count) {
    public static final class_1799 EMPTY = new class_1799("air", 0);

    public boolean method_7960() { return count <= 0; }
}
