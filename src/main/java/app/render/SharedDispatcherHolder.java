package app.render;

import core.Lazies;
import core.LazyValue;

public abstract class SharedDispatcherHolder {
    /**
     * Created on the first getValue call, not at class load.
     */
    public static final LazyValue dispatcher = Lazies.lazy(MainThreadExecutor.provider);
}
