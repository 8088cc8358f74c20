// Stands in for Kotlin's Function4, under the name the app's code gives it (a lowered composable (p1, p2) with its composer and changed flags).
package functions

typealias FourArgFunction = (Any?, Any?, Any?, Any?) -> Any?
