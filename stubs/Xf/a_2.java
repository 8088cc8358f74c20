// Stands in for R8's "Xf.a_2" (Compose helpers merged by R8): v is collectAsState(StateFlow), Y is painterResource, E is foundation's createHandleImage, e its HandlePopup(positionProvider, handleReferencePoint, content) in compiled form, D (and b) packs Constraints, o the largest size the other dimension may take, z and y are constrainWidth and constrainHeight.
package Xf;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlinx.coroutines.flow.StateFlow;

public final class a_2 {
    private a_2() {}

    /** StateFlow.collectAsState() */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State<Object> v(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed */
    public static long D(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return androidx.compose.ui.unit.ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) made from sizes already fitted, packed (Constraints.createConstraints) */
    public static long b(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return D(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** The largest size the other dimension of Constraints may take when one dimension is [size] (Constraints' maxAllowedForSize) */
    public static int o(int size) {
        if (size < 0x1FFF) return 0x3FFFF;
        if (size < 0x7FFF) return 0xFFFF;
        if (size < 0xFFFF) return 0x7FFF;
        if (size < 0x3FFFF) return 0x1FFF;
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }

    /** painterResource(id) */
    public static Painter Y(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed & 0xE);
    }

    /** Constraints.constrainWidth(width), on packed constraints */
    public static int z(int width, long constraints) {
        return (Integer) lowered.Lowered.INSTANCE.call("androidx.compose.ui.unit.ConstraintsKt", "constrainWidth-K40F9xA", constraints, width);
    }

    /** Constraints.constrainHeight(height), on packed constraints */
    public static int y(int height, long constraints) {
        return (Integer) lowered.Lowered.INSTANCE.call("androidx.compose.ui.unit.ConstraintsKt", "constrainHeight-K40F9xA", constraints, height);
    }

    /** foundation's createHandleImage: the text handle's image, drawn once for a handle of this radius. */
    public static androidx.compose.ui.graphics.ImageBitmap E(androidx.compose.ui.draw.CacheDrawScope scope, float radius) {
        return androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt.createHandleImage(scope, radius);
    }

    /** foundation's HandlePopup(positionProvider, handleReferencePoint, content) with its flags: content in a popup at the handle's position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void e(androidx.compose.foundation.text.selection.OffsetProvider positionProvider, androidx.compose.ui.Alignment handleReferencePoint, Object content, Composer composer, int changed) {
        androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt.HandlePopup(positionProvider, handleReferencePoint, (kotlin.jvm.functions.Function2) content, composer, changed);
    }
}
