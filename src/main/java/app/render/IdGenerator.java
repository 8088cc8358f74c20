package app.render;

import core.Lazies;
import core.LazyValue;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {
    public static final LazyValue idCounter = Lazies.lazy(IdSource.counterFactory);

    public static int nextId() {
        // Returns the counter plus one. The increment is atomic across threads.
        return ((AtomicInteger) idCounter.getValue()).incrementAndGet();
    }
}
