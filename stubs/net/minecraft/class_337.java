// Stand-in for the game: the boss bar HUD draws each bar in its list, with its name.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_337 {
    public final List<String> bars = new ArrayList<>();

    public void method_1796(class_332 context) {
        class_310 client = class_310.method_1551();
        int x = client.method_22683().method_4486() / 2 - 91, y = 12;
        for (String bar : bars) {
            context.method_51433(client.field_1772, bar, x, y - 9, 0xFFFFFFFF, true);
            context.method_25294(x, y, x + 182, y + 5, 0xFFE040E0);
            y += 19;
        }
    }
}
