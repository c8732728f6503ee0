// Stand-in for the game: the options the mod reads and sets.
package net.minecraft;

public class class_315 {
    public boolean field_1842 = false;
    private final class_7172<Boolean> damageTilt = new class_7172<>(true);
    private final class_7172<Double> fovEffectScale = new class_7172<>(1.0);
    private final class_7172<Double> distortionEffectScale = new class_7172<>(1.0);

    public class_7172<Boolean> method_42448() { return damageTilt; }
    public class_7172<Double> method_42454() { return fovEffectScale; }
    public class_7172<Double> method_42453() { return distortionEffectScale; }
}
