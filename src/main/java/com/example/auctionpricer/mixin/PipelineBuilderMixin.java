package com.example.auctionpricer.mixin;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Shader names pass through here. Only the exact name "neo_esp" resolves in the auctionpricer
 * namespace; every other name keeps the original lookup.
 */
@Mixin(RenderPipeline.Builder.class)
public class PipelineBuilderMixin {
    @Redirect(method = "withVertexShader(Ljava/lang/String;)Lcom/mojang/blaze3d/pipeline/RenderPipeline$Builder;", 
              at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2960;method_60656(Ljava/lang/String;)Lnet/minecraft/class_2960;"))
    private class_2960 redirectVertex(String id) {
        // An exact, case-sensitive match. Any other id keeps the default lookup.
        if ("neo_esp".equals(id)) {
            return class_2960.method_60655("auctionpricer", id);
        }
        return class_2960.method_60656(id);
    }

    /**
     * The same rule applies to fragment shaders, so both stages of a neo_esp pipeline resolve to
     * the same namespace.
     */
    @Redirect(method = "withFragmentShader(Ljava/lang/String;)Lcom/mojang/blaze3d/pipeline/RenderPipeline$Builder;", 
              at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2960;method_60656(Ljava/lang/String;)Lnet/minecraft/class_2960;"))
    private class_2960 redirectFragment(String id) {
        if ("neo_esp".equals(id)) {
            return class_2960.method_60655("auctionpricer", id);
        }
        return class_2960.method_60656(id);
    }
}
