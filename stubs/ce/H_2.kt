// Stands in for the R8-renamed kotlinx.coroutines.CoroutineScope.
package ce

typealias H_2 = kotlinx.coroutines.CoroutineScope
