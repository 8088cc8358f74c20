// Stands in for Kotlin's Function1 (R8-renamed), under the name the app's code gives it.
package ads

typealias ValueCallback2 = (Any?) -> Any?
