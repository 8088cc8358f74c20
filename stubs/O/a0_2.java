// Stands in for R8's "O.a0_2" (androidx.compose.material ColorsKt): a is LocalColors (internal to the library, public in its bytecode).
package O;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class a0_2 {
    private a0_2() {}

    public static final ProvidableCompositionLocal<Colors> a = ColorsKt.getLocalColors();
}
