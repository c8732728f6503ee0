// Stand-in for the game: the HUD. It draws the game's effect overlay and the boss bars, then the
// API library's HUD callbacks.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    public final class_337 bossBars = new class_337();

    public void render(class_332 context, class_9779 tickCounter) {
        method_1765(context, tickCounter);
        bossBars.method_1796(context);
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
    }

    /** The game's own effect overlay: a square in each effect's colour, right to left at the top. */
    public void method_1765(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        int x = client.method_22683().method_4486();
        for (class_1293 effect : client.field_1724.method_6026()) {
            x -= 25;
            context.method_25294(x, 1, x + 24, 25, 0xFF000000 | effect.method_5579().comp_349().method_5556());
        }
    }
}
