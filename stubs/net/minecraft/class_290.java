// Stand-in for the game: the vertex formats the mod names.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

public class class_290 {
    public static final VertexFormat field_1576 = new VertexFormat("position_color");
}
