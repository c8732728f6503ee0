// Stand-in for the game: a pipeline's depth test.
package com.mojang.blaze3d.platform;

public enum DepthTestFunction { LEQUAL_DEPTH_TEST }
