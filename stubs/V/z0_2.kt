// Stands in for R8's "V.z0_2" (Compose runtime MutableIntState).
package V

typealias z0_2 = androidx.compose.runtime.MutableIntState
