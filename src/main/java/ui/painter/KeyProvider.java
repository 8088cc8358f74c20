package ui.painter;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The placement block of a layout that has no children to place.
 */
public final class KeyProvider implements Function1<Placeable.PlacementScope, Unit> {
    public static final KeyProvider INSTANCE = new KeyProvider();

    @Override
    public Unit invoke(Placeable.PlacementScope scope) {
        return Unit.INSTANCE;
    }
}
