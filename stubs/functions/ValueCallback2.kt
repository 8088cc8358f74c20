// Stands in for kotlin's Function1 under the invented name "functions.ValueCallback2".
package functions

typealias ValueCallback2<P, R> = (P) -> R
