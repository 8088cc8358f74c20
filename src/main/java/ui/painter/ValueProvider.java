/*
 * Base type for objects that supply a Painter on request through provide.
 */
package ui.painter;

import androidx.compose.ui.graphics.painter.Painter;

public abstract class ValueProvider {
    public abstract Painter provide();
}
