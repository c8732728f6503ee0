// Stand-in for the game: the local player.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(class_1937 world, String name, double x, double y, double z) { super(world, name, x, y, z); }
}
