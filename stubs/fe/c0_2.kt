// Stands in for R8's "fe.c0_2" (kotlinx.coroutines MutableSharedFlow): s emits without suspending.
package fe

import kotlinx.coroutines.flow.MutableSharedFlow

typealias c0_2 = MutableSharedFlow<Any?>

fun MutableSharedFlow<Any?>.s(value: Any?): Boolean = tryEmit(value)
