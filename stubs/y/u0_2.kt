// Stands in for R8's "y.u0_2" (foundation scrollable node): the scope its scrolls run in.
package y

import kotlinx.coroutines.CoroutineScope

open class u0_2(@JvmField val coroutineScope: CoroutineScope)
