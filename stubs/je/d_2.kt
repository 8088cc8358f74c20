// Stands in for R8's "je.d_2" (kotlinx.coroutines CoroutineDispatcher).
package je

typealias d_2 = kotlinx.coroutines.CoroutineDispatcher
