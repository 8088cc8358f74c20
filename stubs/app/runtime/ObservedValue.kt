// Stands in for Compose runtime State under the name "app.runtime.ObservedValue".

package app.runtime

internal typealias ObservedValue = androidx.compose.runtime.State<*>
