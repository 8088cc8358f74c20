// Stands in for the R8-renamed kotlinx.coroutines.flow facade: StateFlowKt (MutableStateFlow as c) and FlowKt (distinctUntilChanged as m).
package fe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

object d0_2 {
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** FlowKt.distinctUntilChanged. */
    @JvmStatic
    fun <T> m(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}

/** The R8 name of MutableStateFlow.compareAndSet. */
fun <T> MutableStateFlow<T>.k(expect: T, update: T): Boolean = compareAndSet(expect, update)

/** The R8 name of StateFlowImpl.updateState: a null expectation sets the value outright. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.m(expect: Any?, update: T): Boolean =
    if (expect == null) { value = update; true } else compareAndSet(expect as T, update)
