// Stands in for R8's "V.g0_2" (Compose runtime Recomposer.State).
package V

typealias g0_2 = androidx.compose.runtime.Recomposer.State
