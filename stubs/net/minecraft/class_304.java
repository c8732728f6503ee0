// Stand-in for the game: a key binding that counts its presses until they are taken.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> ALL = new ArrayList<>();
    public final String name;
    public final int key;
    public final class_11900 category;
    private int presses;

    public class_304(String name, class_3675.class_307 type, int key, class_11900 category) { this.name = name; this.key = key; this.category = category; }

    public void press() { presses++; }
    public boolean method_1436() { if (presses == 0) return false; presses--; return true; }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
