// Stand-in for the game: a text. Translatable texts show their key (the stand-in has no language files).
package net.minecraft;

public interface class_2561 {
    String getString();
    static class_5250 method_43470(String text) { return new class_5250(text); }
    static class_5250 method_43471(String key) { return new class_5250(key); }
}
