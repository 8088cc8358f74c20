/*
 * Layout node that records, in a MutableStateFlow, the constraints it was last measured with.
 * measure pushes the new constraints before measuring its single child. a() hands a
 * StateFlowMapper over that same flow, with the caller's continuation, to d0_2.q, so both paths
 * share the state field.
 */
package ui.painter;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import E0.y_2;
import I5.h_2;
import app.splash.StateFlowMapper;
import app.ui.box.PlacementBlock;
import fe.d0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import tc.z_2;

public final class ImagePainterNode implements h_2, y_2 {
    /**
     * Starts from the zero-size constraints, so readers see that value until the first measure
     * call.
     */
    public final MutableStateFlow state = d0_2.c(lowered.Layouts.constraints(DefaultConstraints.zeroSize));

    public ImagePainterNode() {
    }

    @Override
    public Object a(kotlin.coroutines.Continuation continuation) {
        return d0_2.q(new StateFlowMapper(this.state, 1), continuation);
    }

    @Override
    public MeasureResult measure_3p2s80s(MeasureScope layoutScope, Measurable layoutKey, long constraints) {
        // State is updated before the child is measured, so it holds the new constraints even if
        // measuring throws. The layout then takes the child's own measured size and places it
        // through PlacementBlock.
        this.state.setValue(lowered.Layouts.constraints(constraints));
        Placeable placeable = lowered.Layouts.measure(layoutKey, constraints);
        return layoutScope.layout(placeable.getWidth(), placeable.getHeight(), z_2.a, new PlacementBlock(placeable, 17));
    }
}
