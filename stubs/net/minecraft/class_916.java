// Stand-in for the game: the dropped-item renderer. The stand-in has no models: nothing is drawn.
package net.minecraft;

public class class_916 extends class_897 {
    public void method_3996(class_10039 state, class_4587 matrices, class_11659 queue, class_12075 camera) {}
}
