// Stands in for Compose runtime State under the invented name "runtime.MutableState2" (a state that its readers read).
package runtime

typealias MutableState2<T> = androidx.compose.runtime.State<T>
