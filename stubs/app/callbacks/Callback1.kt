// Stands in for Kotlin's Function1, under the name the app's code gives it.
package app.callbacks

/** A callback with one argument. */
typealias Callback1 = (Any?) -> Any?
