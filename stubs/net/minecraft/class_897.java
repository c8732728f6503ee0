// Stand-in for the game: an entity renderer. Players always get a name label, others when their
// custom name is shown.
package net.minecraft;

public class class_897 {
    public boolean method_3921(class_1297 entity, double squaredDistance) {
        return entity instanceof class_1657 || entity.customNameVisible && entity.customName != null;
    }
}
