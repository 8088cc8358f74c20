// Stands in for Compose runtime's Composer.Empty (what rememberedValue gives when nothing is remembered yet), under the invented name "app.runtime.RememberSentinel".
package app.runtime

import androidx.compose.runtime.Composer

object RememberSentinel {
    @JvmField val EMPTY: Any = Composer.Empty
}
