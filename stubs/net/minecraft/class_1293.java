// Stand-in for the game: one status effect on an entity; a duration of -1 never runs out.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;
    private final boolean visible;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.type = type; this.duration = duration; this.amplifier = amplifier; this.visible = visible;
    }

    public class_6880<class_1291> method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }
    public boolean method_48559() { return duration == -1; }
    public boolean method_5592() { return visible; }

    /** Runs one tick down; true when the effect has ended. */
    boolean tick() { return !method_48559() && --duration <= 0; }
}
