// Stands in for R8's "V.C_2" (Compose runtime State).
package V

typealias C_2<T> = androidx.compose.runtime.State<T>
