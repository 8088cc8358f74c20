// Stands in for kotlinx.coroutines' CoroutineScope under the name the session replay code uses.
package coroutine

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
