// Stands in for kotlinx.coroutines.CoroutineScope under the invented name "coroutines.CoroutineScope".
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
