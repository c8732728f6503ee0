// Stand-in for the game: the texture manager. An id is a registered texture or, failing that,
// assets/<namespace>/<path> on the class path; an id with neither throws.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    public final Map<class_2960, class_1043> registered = new HashMap<>();
    private final Map<class_2960, BufferedImage> resources = new HashMap<>();

    public void method_4616(class_2960 id, class_1043 texture) { registered.put(id, texture); }
    public void method_4615(class_2960 id) { registered.remove(id); }

    public BufferedImage image(class_2960 id) {
        class_1043 texture = registered.get(id);
        return texture != null ? texture.method_4525().image : resources.computeIfAbsent(id, class_1060::load);
    }

    private static BufferedImage load(class_2960 id) {
        try (InputStream in = class_1060.class.getClassLoader().getResourceAsStream("assets/" + id.method_12836() + "/" + id.method_12832())) {
            if (in == null) throw new IllegalArgumentException("missing texture " + id);
            return class_1011.method_4309(in).image;
        } catch (IOException e) { throw new IllegalArgumentException("bad texture " + id, e); }
    }
}
