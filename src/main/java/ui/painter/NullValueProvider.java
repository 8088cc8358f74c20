package ui.painter;

import t0.a_2;

public final class NullValueProvider extends ValueProvider {
    public static final NullValueProvider INSTANCE = new NullValueProvider();

    @Override
    public final a_2 provide() {
        // Always yields null, so callers must handle a missing value.
        return null;
    }
}
