package ui.painter;

import E0.M_2;
import E0.N_2;
import E0.O_2;
import java.util.List;
import tc.z_2;

public final class BlankMeasurePolicy implements M_2 {
    public static final BlankMeasurePolicy INSTANCE = new BlankMeasurePolicy();

    @Override
    public N_2 measure_3p2s80s(O_2 layoutScope, List measurables, long constraints) {
        // Sizes the layout from the constraints alone; the measurables list is never read, so no
        // child is measured.
        int w = c1.a_2.j(constraints);
        int h = c1.a_2.i(constraints);
        KeyProvider placementBlock = KeyProvider.INSTANCE;
        return layoutScope.i(w, h, z_2.a, placementBlock);
    }
}
