// Stands in for Kotlin's Function0, under the name the app's code gives a callback without arguments.
package app.functions

typealias Action = () -> Unit
