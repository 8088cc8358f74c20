// Stands in for Kotlin's Function0, under the name the app's code gives it.
package app.callbacks

/** A callback without arguments. */
typealias Callback0 = () -> Any?
