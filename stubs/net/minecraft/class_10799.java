// Stand-in for the game: the game's pipelines and pipeline snippets, and the list of registered pipelines.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

public class class_10799 {
    public static final List<RenderPipeline> REGISTERED = new ArrayList<>();
    public static final RenderPipeline.Snippet field_56860 = new RenderPipeline.Snippet("core/position_color", "core/position_color");
    public static final RenderPipeline field_56883 = method_67887(RenderPipeline.builder(new RenderPipeline.Snippet("core/position_tex_color", "core/position_tex_color")).withLocation("pipeline/gui_textured").build());

    public static RenderPipeline method_67887(RenderPipeline pipeline) { REGISTERED.add(pipeline); return pipeline; }
}
