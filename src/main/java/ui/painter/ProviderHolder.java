package ui.painter;

import kotlin.jvm.functions.Function0;

/**
 * Default of the composition local in ImageDefaults: nothing is provided until a caller provides a
 * value.
 */
public final class ProviderHolder implements Function0<Object> {
    public static final ProviderHolder INSTANCE = new ProviderHolder();

    @Override
    public Object invoke() {
        return null;
    }
}
