// Stands in for Kotlin's Function1, under the name the app's code gives a callback that takes a text.
package app.functions

typealias ValueCallback = (String) -> Unit
