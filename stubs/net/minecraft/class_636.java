// Stand-in for the game: the attack manager; an attack takes one point of health from a living target.
package net.minecraft;

public class class_636 {
    public void method_2918(class_1657 player, class_1297 target) {
        if (target instanceof class_1309 living) living.health = Math.max(0, living.health - 1);
    }
}
