// Stand-in for the game: how a pipeline blends with what is drawn.
package com.mojang.blaze3d.pipeline;

public enum BlendFunction { TRANSLUCENT }
