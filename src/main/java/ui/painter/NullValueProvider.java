/*
 * Singleton ValueProvider whose provide() returns null, so callers get no Painter from it.
 */
package ui.painter;

import androidx.compose.ui.graphics.painter.Painter;

public final class NullValueProvider extends ValueProvider {
    public static final NullValueProvider INSTANCE = new NullValueProvider();

    @Override
    public final Painter provide() {
        return null;
    }
}
