// Stands in for R8's "e0.n_2" (runtime-saveable SaverScope).
package e0

typealias n_2 = androidx.compose.runtime.saveable.SaverScope
