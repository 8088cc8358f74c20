// Stands in for Compose runtime's ProvidedValue (a composition local with the value it is given), under the invented name "app.runtime.LocalValue".
package app.runtime

typealias LocalValue = androidx.compose.runtime.ProvidedValue<*>
