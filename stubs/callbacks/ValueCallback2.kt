// Stands in for Kotlin's Function1, under the name the app's code gives it.
package callbacks

/** A callback taking a [P] that gives an [R]. */
typealias ValueCallback2<P, R> = (P) -> R
