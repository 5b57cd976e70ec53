// Stand-in for Fabric API's Event: listeners in registration order, called through one invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class Event<T> {
    protected final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    public abstract T invoker();

    /** An event whose invoker is made from the current listeners. */
    public static <T> Event<T> of(Function<List<T>, T> invoker) {
        return new Event<>() {
            @Override
            public T invoker() {
                return invoker.apply(listeners);
            }
        };
    }
}
