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
}
