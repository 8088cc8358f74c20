package app.compose.state;

import o0.S_2;
import o0.u_2;

public abstract class DefaultSelectionColors {
    public static final V.x_2 defaultTextStyle = new V.x_2(EmptyProvider.unitProvider, V.P.f);
    public static final SelectionColors defaultColors;

    static {
        long handleColor = S_2.d(4282550004L);
        // The background is the handle colour passed through u_2.b with 0.4f, so it changes
        // whenever the handle colour changes.
        defaultColors = new SelectionColors(handleColor, u_2.b(0.4f, handleColor));
    }
}
