// Stands in for R8's "B.f_2" (foundation-layout SpacerKt + WindowInsetsPadding_androidKt): b is Spacer, j is systemBarsPadding.
package B;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class f_2 {
    private f_2() {}

    /** Spacer(modifier) */
    public static void b(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }

    /** Modifier.systemBarsPadding() */
    public static Modifier j(Modifier modifier) { return WindowInsetsPadding_androidKt.systemBarsPadding(modifier); }
}
