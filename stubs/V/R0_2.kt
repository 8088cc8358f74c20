// Stands in for R8's "V.R0_2" (Compose runtime ProvidableCompositionLocal).
package V

typealias R0_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
