// Stands in for R8's "h0.a_2" (Compose ui ComposedModifierKt): d and c are materializeModifier (the library hides materialize), b is composed.
package h0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class a_2 {
    private a_2() {}

    public static Modifier d(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }

    public static Modifier c(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier b(Modifier modifier, Function1 inspectorInfo, Function3 factory) {
        return ComposedModifierKt.composed(modifier, inspectorInfo, factory);
    }
}
