// Stand-in for the game: what the item renderer keeps for one frame (the stand-in keeps nothing).
package net.minecraft;

public class class_10039 {}
