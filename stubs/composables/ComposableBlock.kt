// Stands in for a composable lambda of two arguments in its compiled form (Function5: the two arguments' receiver scope, item and padding, the composer and its changed flags) under the name "composables.ComposableBlock".
package composables

typealias ComposableBlock = (Any?, Any?, Any?, Any?, Any?) -> Any?
