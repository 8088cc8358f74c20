// Stands in for R8's "O.M_2" (androidx.compose.material AppBarKt's private modifiers, read through their synthetic accessors): c is TitleInsetWithoutIcon, d is TitleIconModifier.
package O;

import lowered.Lowered;
import androidx.compose.ui.Modifier;

public final class M_2 {
    private M_2() {}

    public static final Modifier c = (Modifier) Lowered.INSTANCE.call("androidx.compose.material.AppBarKt", "access$getTitleInsetWithoutIcon$p");
    public static final Modifier d = (Modifier) Lowered.INSTANCE.call("androidx.compose.material.AppBarKt", "access$getTitleIconModifier$p");
}
