// Stands in for Compose runtime-saveable SaveableStateRegistry under the name "app.saveable.StateRegistry".

package app.saveable

typealias StateRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry
