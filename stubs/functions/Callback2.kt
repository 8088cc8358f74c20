// Stands in for kotlin's Function0 under the invented name "functions.Callback2".
package functions

typealias Callback2<R> = () -> R
