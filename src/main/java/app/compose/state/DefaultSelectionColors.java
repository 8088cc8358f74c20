package app.compose.state;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import o0.S_2;
import lowered.Colors;

public abstract class DefaultSelectionColors {
    public static final DynamicProvidableCompositionLocal defaultTextStyle = new DynamicProvidableCompositionLocal(V.P.f, EmptyProvider.defaultProvider);
    public static final SelectionColors defaultColors;

    static {
        long handleColor = S_2.d(4282550004L);
        // The background is the handle colour at 0.4f alpha, so it changes
        // whenever the handle colour changes.
        defaultColors = new SelectionColors(handleColor, Colors.copy(0.4f, handleColor));
    }
}
