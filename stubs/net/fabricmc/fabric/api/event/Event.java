// Stand-in for the loader's API library: an event holds its handlers; the invoker calls them all.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final List<T> handlers = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> combiner) { this.invoker = combiner.apply(handlers); }

    public void register(T handler) { handlers.add(handler); }
    public T invoker() { return invoker; }
}
