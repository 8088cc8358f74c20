package app.render;

import androidx.compose.ui.Modifier;

/**
 * Compose Modifier.Node subclass with no state or overridden behavior.
 */
public final class PlaceholderNode extends Modifier.Node {
}
