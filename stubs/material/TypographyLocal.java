// Stands in for Compose material's LocalTypography (androidx.compose.material.TypographyKt), which Kotlin code outside material may not read.
package material;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TypographyLocal {
    private TypographyLocal() {
    }

    /** The composition local that MaterialTheme provides its typography through. */
    public static ProvidableCompositionLocal<Typography> get() {
        return TypographyKt.getLocalTypography();
    }
}
