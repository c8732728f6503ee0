// Stand-in for the game: a render layer's setup, around its pipeline.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public record class_12247(RenderPipeline pipeline) {
    public static class_12247 method_75927(RenderPipeline pipeline) { return new class_12247(pipeline); }
    public class_12247 method_75938() { return this; }
}
