// Stand-in for the game: the system helpers; opening a folder hands it to xdg-open where there is one.
package net.minecraft;

import java.io.File;

public class class_156 {
    private static final class_158 OS = new class_158();
    public static class_158 method_668() { return OS; }

    public static class class_158 {
        public void method_672(File file) {
            try { new ProcessBuilder("xdg-open", file.getAbsolutePath()).start(); } catch (Exception e) { System.err.println("[game] cannot open " + file + ": " + e.getMessage()); }
        }
    }
}
