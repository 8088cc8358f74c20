// Stands in for kotlinx.coroutines' CoroutineScope under the invented name "scopes.CoroutineScopeHolder".
package scopes

typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope
