// Stands in for the R8-renamed kotlinx.coroutines.flow facade (MutableStateFlow as c, first(predicate) as p, first() as q, distinctUntilChanged as g and, as ContentFlows calls it, m; debounce as l).
package fe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

object d0_2 {
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** FlowKt.first(predicate): the first value that [predicate] accepts. */
    @JvmStatic
    suspend fun <T> p(flow: Flow<T>, predicate: (T) -> Boolean): T = flow.first { predicate(it) }

    /** FlowKt.first: the flow's first value. */
    @JvmStatic
    suspend fun <T> q(flow: Flow<T>): T = flow.first()

    /** FlowKt.distinctUntilChanged. */
    @JvmStatic
    fun <T> g(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** FlowKt.distinctUntilChanged. */
    @JvmStatic
    fun <T> m(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** FlowKt.debounce: a value passes once [timeoutMillis] go by without a newer one. */
    @JvmStatic
    @OptIn(kotlinx.coroutines.FlowPreview::class)
    fun <T> l(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)
}

/** The R8 name of MutableStateFlow.compareAndSet. */
fun <T> MutableStateFlow<T>.k(expect: T, update: T): Boolean = compareAndSet(expect, update)

/** The R8 name of StateFlowImpl.updateState: a null expectation sets the value outright. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.m(expect: Any?, update: T): Boolean =
    if (expect == null) { value = update; true } else compareAndSet(expect as T, update)
