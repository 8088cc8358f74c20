// Stands in for R8's "V.e0_2" (Compose runtime ProvidedValue).
package V

typealias e0_2 = androidx.compose.runtime.ProvidedValue<*>
