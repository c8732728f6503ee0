/*
 * Builds two render pipelines, one for translucent box fill and one for box outlines, and wraps
 * each in a named layer. Both use the LEQUAL depth test, translucent blending, no culling, depth
 * writes off and the same negative depth bias. With depth writes off, a box does not hide what is
 * drawn after it. The negative bias pulls box depth toward the camera, so faces lying on other
 * geometry still pass the depth test. All four are static finals, built once when the class loads.
 */
package com.example.auctionpricer;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.class_10799;
import net.minecraft.class_12247;
import net.minecraft.class_1921;
import net.minecraft.class_290;

/**
 * Кастомные RenderLayer для боксов с depth bias.
 */
public class EspRenderLayers {

    // ========== Pipeline для заливки ==========
    public static final RenderPipeline FILL_VISIBLE_PIPELINE = class_10799.method_67887(
            RenderPipeline.builder(class_10799.field_56860)
                    .withLocation("pipeline/neo_fill_visible")
                    .withVertexFormat(class_290.field_1576, VertexFormat.class_5596.field_27382)
                    .withDepthTestFunction(DepthTestFunction.LEQUAL_DEPTH_TEST)
                    .withBlend(BlendFunction.TRANSLUCENT)
                    .withDepthWrite(false)
                    .withCull(false)
                    .withDepthBias(-3.0f, -12.0f)
                    .build());

    // ========== Pipeline для линий ==========
    public static final RenderPipeline LINES_PIPELINE = class_10799.method_67887(
            RenderPipeline.builder(class_10799.field_56860)
                    .withLocation("pipeline/neo_box_lines")
                    .withVertexFormat(class_290.field_1576, VertexFormat.class_5596.field_29344)
                    .withDepthTestFunction(DepthTestFunction.LEQUAL_DEPTH_TEST)
                    .withBlend(BlendFunction.TRANSLUCENT)
                    .withDepthWrite(false)
                    .withCull(false)
                    .withDepthBias(-3.0f, -12.0f)
                    .build());

    // ========== RenderLayers ==========
    public static final class_1921 BOX_FILL_VISIBLE = class_1921.method_75940("neo_box_visible",
            class_12247.method_75927(FILL_VISIBLE_PIPELINE)
                    .method_75938());

    /**
     * The layers read the pipeline fields, and static initializers run in textual order, so the
     * pipelines must stay declared above the layers. The two pipelines differ only in location
     * name and the second vertex-format argument.
     */
    public static final class_1921 BOX_LINES = class_1921.method_75940("neo_box_lines",
            class_12247.method_75927(LINES_PIPELINE)
                    .method_75938());
}
