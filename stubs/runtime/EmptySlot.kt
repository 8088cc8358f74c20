// Stands in for Compose runtime's Composer.Empty (the value of a slot nothing is remembered in) under the name "runtime.EmptySlot".
package runtime

import androidx.compose.runtime.Composer

object EmptySlot {
    /** Composer.Empty */
    @JvmField val VALUE: Any = Composer.Empty
}
