// Stands in for R8's "i1.e_2" (Compose ui Layout helpers): t writes a node's composite key hash through its setter.
package i1;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    private e_2() {}

    /** The tail of Updater.set(compositeKeyHash, SetCompositeKeyHash): remember the hash, then apply it to the node. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void t(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** A new MutableInteractionSource, remembered in composer's current slot (remember { MutableInteractionSource() } when nothing is remembered yet). */
    public static androidx.compose.foundation.interaction.MutableInteractionSource h(Composer composer) {
        androidx.compose.foundation.interaction.MutableInteractionSource source = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }
}
