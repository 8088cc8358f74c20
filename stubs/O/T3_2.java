// Stands in for R8's "O.T3_2" (androidx.compose.material TypographyKt): b is LocalTypography (internal to the library, public in its bytecode).
package O;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class T3_2 {
    private T3_2() {}

    public static final ProvidableCompositionLocal<Typography> b = TypographyKt.getLocalTypography();
}
