// Stands in for R8's "e0.b_2" (runtime-saveable SaveableStateHolder).
package e0

typealias b_2 = androidx.compose.runtime.saveable.SaveableStateHolder
