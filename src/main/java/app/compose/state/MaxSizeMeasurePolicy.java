/*
 * Measures every child with the same incoming constraints and sizes the layout to the widest width
 * and the tallest height among them. Placement of the measured children is handed to a0_2 with tag
 * 3.
 */
package app.compose.state;

import E0.M_2;
import E0.a0_2;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MaxSizeMeasurePolicy implements M_2 {
    /**
     * Holds no state, so one shared instance serves every layout.
     */
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope scope, List measurables, long constraints) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(lowered.Layouts.measure((Measurable) measurables.get(i), constraints));
        }
        Iterator it = arrayList.iterator();
        int maxWidth = 0;
        while (it.hasNext()) {
            maxWidth = Math.max(maxWidth, ((Placeable) it.next()).getWidth());
        }
        // For children of 40x10 and 20x30 the layout is 40x30. With no children, both dimensions
        // stay 0.
        int width = maxWidth;
        Iterator it2 = arrayList.iterator();
        int maxHeight = 0;
        while (it2.hasNext()) {
            maxHeight = Math.max(maxHeight, ((Placeable) it2.next()).getHeight());
        }
        return scope.layout(width, maxHeight, tc.z_2.a, new a0_2(3, arrayList));
    }
}
