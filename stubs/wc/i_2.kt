// Stands in for R8's "wc.i_2" (kotlin.coroutines CoroutineContext.Element).
package wc

typealias i_2 = kotlin.coroutines.CoroutineContext.Element
