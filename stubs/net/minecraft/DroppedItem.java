// Stand-in for the game: an item lying in the world.
package net.minecraft;

public class DroppedItem extends class_1297 {
    public final class_1799 stack;

    public DroppedItem(class_1937 world, class_1799 stack, double x, double y, double z) { super(world, stack.name(), x, y, z, 0.25f, 0.25f); this.stack = stack; }
}
