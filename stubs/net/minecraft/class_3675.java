// Stand-in for the game: input kinds; key bindings here use keyboard key codes.
package net.minecraft;

public class class_3675 {
    public enum class_307 { field_1668 }
}
