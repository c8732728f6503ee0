// Stand-in for the game: the living-entity renderer fills a render state from its entity, then
// renders it: the stand-in has no models, so only the name label is submitted to the queue.
package net.minecraft;

public class class_922 extends class_897 {
    public void method_62355(class_1309 entity, class_10042 state, float tickDelta) {
        state.label = method_3921(entity, 0) ? entity.method_5477() : null;
    }

    public void method_4054(class_10042 state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        if (state.label != null) queue.labels.add(state.label);
    }
}
