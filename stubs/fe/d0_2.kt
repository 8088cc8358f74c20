// Stands in for the R8-renamed kotlinx.coroutines.flow.StateFlowKt facade (MutableStateFlow as c).
package fe

import kotlinx.coroutines.flow.MutableStateFlow

object d0_2 {
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** The R8 name of MutableStateFlow.compareAndSet. */
fun <T> MutableStateFlow<T>.k(expect: T, update: T): Boolean = compareAndSet(expect, update)

/** The R8 name of StateFlowImpl.updateState: a null expectation sets the value outright. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.m(expect: Any?, update: T): Boolean =
    if (expect == null) { value = update; true } else compareAndSet(expect as T, update)
