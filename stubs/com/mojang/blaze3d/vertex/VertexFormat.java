// Stand-in for the game: a vertex format, by name, and the ways vertices make shapes.
package com.mojang.blaze3d.vertex;

public record VertexFormat(String name) {
    public enum class_5596 { field_27382, field_29344 }
}
