// Stands in for kotlinx.coroutines.flow.SharingStarted's companion under its R8 name (a is Eagerly).
package fe

import kotlinx.coroutines.flow.SharingStarted

object g0_2 {
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly
}
