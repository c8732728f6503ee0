// Stand-in for the game: what the item renderer keeps for one frame.
package net.minecraft;

public class class_10039 {
    public class_1799 stack = class_1799.EMPTY;
}
