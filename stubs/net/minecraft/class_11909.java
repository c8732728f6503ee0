// Stand-in for the game: a mouse click at GUI x, y with a button.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int button) {
    public int method_74245() { return button; }
}
