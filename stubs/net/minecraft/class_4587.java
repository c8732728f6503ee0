// Stand-in for the game: a stack of 3D transforms.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new class_4665(new Matrix4f())); }

    public void method_22903() { stack.push(new class_4665(new Matrix4f(peek().position))); }
    public void method_22909() { stack.pop(); }
    public class_4665 peek() { return stack.peek(); }
    public void translate(double x, double y, double z) { peek().position.translate((float) x, (float) y, (float) z); }

    /**
     * No normal matrix here, unlike the game's entry.
     */
    public record class_4665(Matrix4f position) {}
}
