// Stands in for Kotlin's Function0, under the name the app's code gives it.
package callbacks

/** A callback without arguments that gives an [R]. */
typealias Callback2<R> = () -> R
