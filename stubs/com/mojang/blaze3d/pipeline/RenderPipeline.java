// Stand-in for the game: a render pipeline's description, built step by step; shader names
// resolve to ids in the game's namespace.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.class_2960;

/**
 * build hands back the one object the builder keeps filling, so later with-calls still change it;
 * the game's build makes a new pipeline and throws when location, shaders or vertex format are
 * missing.
 */
public class RenderPipeline {
    public String location;
    public class_2960 vertexShader, fragmentShader;
    public VertexFormat format;
    public VertexFormat.class_5596 mode;
    public DepthTestFunction depthTest;
    public BlendFunction blend;
    public boolean depthWrite = true, cull = true;
    public float depthBiasFactor, depthBiasUnits;

    public record Snippet(String vertexShader, String fragmentShader) {}

    public static Builder builder(Snippet... snippets) {
        Builder builder = new Builder();
        for (Snippet s : snippets) builder.withVertexShader(s.vertexShader()).withFragmentShader(s.fragmentShader());
        return builder;
    }

    public static class Builder {
        private final RenderPipeline pipeline = new RenderPipeline();

        public Builder withLocation(String location) { pipeline.location = location; return this; }
        public Builder withVertexShader(String name) { pipeline.vertexShader = class_2960.method_60656(name); return this; }
        public Builder withFragmentShader(String name) { pipeline.fragmentShader = class_2960.method_60656(name); return this; }
        public Builder withVertexFormat(VertexFormat format, VertexFormat.class_5596 mode) { pipeline.format = format; pipeline.mode = mode; return this; }
        public Builder withDepthTestFunction(DepthTestFunction function) { pipeline.depthTest = function; return this; }
        public Builder withBlend(BlendFunction blend) { pipeline.blend = blend; return this; }
        public Builder withDepthWrite(boolean write) { pipeline.depthWrite = write; return this; }
        public Builder withCull(boolean cull) { pipeline.cull = cull; return this; }
        public Builder withDepthBias(float factor, float units) { pipeline.depthBiasFactor = factor; pipeline.depthBiasUnits = units; return this; }
        public RenderPipeline build() { return pipeline; }
    }
}
