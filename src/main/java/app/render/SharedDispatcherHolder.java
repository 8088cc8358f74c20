package app.render;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Lazily builds one shared dispatcher value from MainThreadExecutor.provider on first access.
 */
public abstract class SharedDispatcherHolder {
    public static final Lazy dispatcher = LazyKt.lazy(MainThreadExecutor.provider);
}
