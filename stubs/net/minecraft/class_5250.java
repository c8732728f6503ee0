// Stand-in for the game: a text that can be appended to and styled.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final StringBuilder text;
    public class_2583 style = class_2583.EMPTY;

    public class_5250(String text) { this.text = new StringBuilder(text); }
    public class_5250 method_27693(String more) { text.append(more); return this; }
    public class_5250 method_27694(UnaryOperator<class_2583> styler) { style = styler.apply(style); return this; }
    @Override public String getString() { return text.toString(); }
}
