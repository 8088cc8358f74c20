// Stands in for kotlinx.coroutines' CoroutineScope, under the name the app's code gives it.
package scope

typealias LaunchScope = kotlinx.coroutines.CoroutineScope
