/*
 * Measure policy that ignores the measurables list and sizes the layout to the constraints'
 * minimum width and height, with KeyProvider.INSTANCE as placement block. For example, min 0 by 0
 * yields a 0 by 0 layout.
 */
package ui.painter;

import E0.M_2;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import java.util.List;
import tc.z_2;

public final class BlankMeasurePolicy implements M_2 {
    public static final BlankMeasurePolicy INSTANCE = new BlankMeasurePolicy();

    @Override
    public MeasureResult measure_3p2s80s(MeasureScope layoutScope, List measurables, long constraints) {
        int w = lowered.Layouts.minWidth(constraints);
        int h = lowered.Layouts.minHeight(constraints);
        KeyProvider placementBlock = KeyProvider.INSTANCE;
        return layoutScope.layout(w, h, z_2.a, placementBlock);
    }
}
