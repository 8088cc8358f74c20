// Stands in for Compose runtime's State, under the invented name "app.runtime.ValueState".
package app.runtime

typealias ValueState = androidx.compose.runtime.State<Any?>
