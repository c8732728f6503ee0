// Stand-in for the game: the client's world.
package net.minecraft;

import java.util.List;

public class class_638 extends class_1937 {
    /** A snapshot, so that entities may be added while it is walked. */
    public Iterable<class_1297> method_18112() { return List.copyOf(entities); }
    public class_1297 method_8469(int id) { for (class_1297 e : entities) if (e.method_5628() == id) return e; return null; }
    public void method_53875(class_1297 entity) { entity.world = this; entities.add(entity); }
}
