// Stand-in for the game: a kind of status effect.
package net.minecraft;

public record class_1291(class_4081 method_18792, int method_5556, String method_5567) {}
