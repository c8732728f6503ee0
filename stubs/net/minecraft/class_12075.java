// Stand-in for the game: the camera's render state (nothing in it is read).
package net.minecraft;

public class class_12075 {}
