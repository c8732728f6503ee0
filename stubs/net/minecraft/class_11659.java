// Stand-in for the game: the ordered render queue keeps, for one frame, what is submitted: each
// layer with its vertices (positions transformed by the matrix entry, and colours), and the labels.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_11659 {
    public record Vertex(Vector3f position, float r, float g, float b, float a) {}
    public record Submission(class_1921 layer, List<Vertex> vertices) {}

    public final List<Submission> submitted = new ArrayList<>();
    public final List<class_2561> labels = new ArrayList<>();

    public interface Custom { void render(class_4587.class_4665 entry, class_4588 buffer); }

    public void clear() { submitted.clear(); labels.clear(); }

    /** The stand-in keeps one order for all. */
    public class_11659 method_73529(int order) { return this; }

    public void method_73483(class_4587 matrices, class_1921 layer, Custom custom) {
        List<Vertex> vertices = new ArrayList<>();
        submitted.add(new Submission(layer, vertices));
        custom.render(matrices.peek(), new class_4588() {
            @Override public class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
                vertices.add(new Vertex(entry.position().transformPosition(new Vector3f(x, y, z)), 1, 1, 1, 1));
                return this;
            }
            @Override public class_4588 method_22915(float r, float g, float b, float a) {
                vertices.set(vertices.size() - 1, new Vertex(vertices.get(vertices.size() - 1).position(), r, g, b, a));
                return this;
            }
        });
    }
}
