// Stand-in for the game: the frame tick counter (nothing in it is read).
package net.minecraft;

public class class_9779 {}
