// Stand-in for the game: a player as the client sees it (other players in the world).
package net.minecraft;

public class class_742 extends class_1657 {
    public class_742(class_1937 world, String name, double x, double y, double z) { super(world, name, x, y, z); }
}
