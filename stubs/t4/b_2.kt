// Stands in for R8's "t4.b_2" (Compose runtime-saveable SaveableStateHolder).
package t4

typealias b_2 = androidx.compose.runtime.saveable.SaveableStateHolder
