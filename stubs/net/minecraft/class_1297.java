// Stand-in for the game: an entity, with its id, position, size, names and flags as plain fields.
package net.minecraft;

public class class_1297 {
    private static int nextId = 1;
    public class_1937 world;
    private int id = nextId++;
    public final String name;
    public double x, y, z;
    public float width, height;
    public class_2561 customName;
    public boolean customNameVisible, invisible, noGravity;
    public float field_6017;
    public boolean onGround = true;

    public class_1297(class_1937 world, String name, double x, double y, double z, float width, float height) {
        this.world = world; this.name = name; this.x = x; this.y = y; this.z = z; this.width = width; this.height = height;
    }

    public int method_5628() { return id; }
    public void method_5838(int id) { this.id = id; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_17682() { return height; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * The entity leaves the world's list at once; in the game, discarding only marks it removed
     * and the world drops it later.
     */
    public void method_31472() { if (world != null) world.entities.remove(this); }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { customNameVisible = visible; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43470(name); }
    /**
     * Always standing here, where the game returns the entity's current pose.
     */
    public class_4050 method_18376() { return class_4050.STANDING; }
    public class_4048 method_18377(class_4050 pose) { return new class_4048(width, height); }
    public boolean method_24828() { return onGround; }
}
