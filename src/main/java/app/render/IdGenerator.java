package app.render;

import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out ids from a lazily created AtomicInteger; nextId increments before returning, so a
 * counter at 10 yields 11.
 */
public abstract class IdGenerator {
    public static final Lazy idCounter = LazyKt.lazy(IdSource.counterFactory);

    public static int nextId() {
        return ((AtomicInteger) idCounter.getValue()).incrementAndGet();
    }
}
