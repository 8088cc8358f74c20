// Stands in for the R8-renamed kotlin.coroutines.CoroutineContext.
package wc

typealias k_2 = kotlin.coroutines.CoroutineContext
