// Stand-in for the game: a player. Messages shown to the player go to standard output, without formatting codes.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_1937 world, String name, double x, double y, double z) { super(world, name, x, y, z, 0.6f, 1.8f); }

    public void method_7353(class_2561 message, boolean overlay) { System.out.println(class_327.strip(message.getString())); }
}
