// Stand-in for the game: what a living entity's renderer keeps for one frame: its name label, if any.
package net.minecraft;

public class class_10042 {
    public class_2561 label;
}
