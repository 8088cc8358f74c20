// Stands in for R8's "G0.h_2" (Compose ui ComposeUiNode.Companion, published-internal): b Constructor, c SetModifier, e SetResolvedCompositionLocals, f SetMeasurePolicy, i SetCompositeKeyHash.
package G0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class h_2 {
    private h_2() {}

    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function2 c = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Integer, kotlin.Unit> i = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
