// Stand-in for the game: the status effects the mod names.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5925 = new class_6880<>(new class_1291(class_4081.BENEFICIAL, 0x1F1FA1, "effect.minecraft.night_vision"), new class_5321<>(class_2960.method_60656("night_vision")));
}
