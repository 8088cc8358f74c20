// Stands in for R8's "fe.Y_2" (kotlinx.coroutines ReadonlyStateFlow): the StateFlow type, made by asStateFlow().
package fe

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

typealias Y_2<T> = StateFlow<T>

fun <T> Y_2(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
