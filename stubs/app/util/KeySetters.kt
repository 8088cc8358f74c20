// Stands in for Compose runtime's compiled key-hash update (Updater.set's remembered-value path), under the invented name "app.util.KeySetters".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

object KeySetters {
    /** Remembers [remembered] and applies [setter] with [value] to the node being emitted. */
    internal fun updateKeyHash(remembered: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(remembered)
        composer.apply(value, setter)
    }
}
