// Stands in for R8's "N.D_2" (foundation SelectionMagnifierKt): a is the magnifier's spring spec, b Offset's vector converter, c the offset displacement threshold (0.01, 0.01) packed.
package N;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.ui.geometry.Offset;

public final class D_2 {
    private D_2() {}

    public static final SpringSpec<Offset> a = SelectionMagnifierKt.getMagnifierSpringSpec();

    public static final androidx.compose.animation.core.TwoWayConverter<Offset, androidx.compose.animation.core.AnimationVector2D> b =
            androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(Offset.Companion);

    public static final long c = (((long) Float.floatToRawIntBits(0.01f)) << 32) | (Float.floatToRawIntBits(0.01f) & 0xFFFFFFFFL);
}
