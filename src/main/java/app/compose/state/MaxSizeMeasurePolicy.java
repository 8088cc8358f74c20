package app.compose.state;

import E0.L_2;
import E0.M_2;
import E0.N_2;
import E0.O_2;
import E0.X_2;
import E0.a0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every child is measured with the same constraints. The result is the largest width and the
 * largest height, each taken on its own.
 */
public final class MaxSizeMeasurePolicy implements M_2 {
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final N_2 measure_3p2s80s(O_2 scope, List measurables, long constraints) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(((L_2) measurables.get(i)).M(constraints));
        }
        Iterator it = arrayList.iterator();
        // Starts at zero, so an empty list gives a 0 by 0 size. Children of 10x40 and 30x20 give
        // 30x40.
        int maxWidth = 0;
        while (it.hasNext()) {
            maxWidth = Math.max(maxWidth, ((X_2) it.next()).a_4);
        }
        int width = maxWidth;
        Iterator it2 = arrayList.iterator();
        int maxHeight = 0;
        while (it2.hasNext()) {
            maxHeight = Math.max(maxHeight, ((X_2) it2.next()).b);
        }
        return scope.i(width, maxHeight, tc.z_2.a, new a0_2(3, arrayList));
    }
}
