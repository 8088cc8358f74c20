// Stands in for Kotlin's Function0 (R8-renamed), under the name the app's code gives it.
package callback

typealias Callback2 = () -> Any?
