// Stands in for Compose runtime's Composer.Empty (the value of a slot nothing is remembered in) under the name "runtime.ComposerDefaults".
package runtime

import androidx.compose.runtime.Composer

object ComposerDefaults {
    /** Composer.Empty */
    @JvmField val EMPTY: Any = Composer.Empty
}
