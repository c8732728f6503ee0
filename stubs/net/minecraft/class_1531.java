// Stand-in for the game: an armour stand.
package net.minecraft;

public class class_1531 extends class_1309 {
    public class_1531(class_1937 world, double x, double y, double z) { super(world, "Armor Stand", x, y, z, 0.5f, 1.975f); }
}
