package ui.painter;

import E0.L_2;
import E0.N_2;
import E0.O_2;
import E0.X_2;
import E0.y_2;
import I5.h_2;
import app.splash.StateFlowMapper;
import app.ui.box.PlacementBlock;
import fe.d0_2;
import fe.q0_2;
import tc.z_2;

public final class ImagePainterNode implements h_2, y_2 {
    /**
     * Starts at zero-size constraints until the first measure pass stores the real ones.
     */
    public final q0_2 state = d0_2.c(new c1.a_2(DefaultConstraints.zeroSize));

    public ImagePainterNode() {
    }

    @Override
    public Object a(w5.l continuation) {
        return d0_2.q(new StateFlowMapper(this.state, 1), continuation);
    }

    @Override
    public N_2 measure_3p2s80s(O_2 layoutScope, L_2 layoutKey, long constraints) {
        // Publish the incoming constraints before measuring the child, so flows built from state
        // in a() see them.
        this.state.m(null, new c1.a_2(constraints));
        X_2 placeable = layoutKey.M(constraints);
        // The node takes exactly the child's measured size.
        return layoutScope.i(placeable.a_4, placeable.b, z_2.a, new PlacementBlock(placeable, 17));
    }
}
