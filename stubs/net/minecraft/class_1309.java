// Stand-in for the game: a living entity, with health, effects and equipment kept as plain fields.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20.0f;
    public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public class_1799 offhand = class_1799.EMPTY;

    public class_1309(class_1937 world, String name, double x, double y, double z, float width, float height) { super(world, name, x, y, z, width, height); }

    public float method_6032() { return health; }
    public class_1799 method_6079() { return offhand; }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.EMPTY); }
    /**
     * Any effect of the same type is simply replaced and the call always succeeds; the game merges
     * with an existing effect and can refuse one.
     */
    public boolean method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); return true; }
    public boolean method_6059(class_6880<class_1291> type) { return effects.containsKey(type); }
    public class_1293 method_6112(class_6880<class_1291> type) { return effects.get(type); }
    public boolean method_6016(class_6880<class_1291> type) { return effects.remove(type) != null; }
    public Collection<class_1293> method_6026() { return effects.values(); }

    /** One game tick: effects run down and end. */
    public void tickEffects() { effects.values().removeIf(class_1293::tick); }
}
