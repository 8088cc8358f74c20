// Stands in for material3's ButtonColors under the invented name "app.ui.callback.TextStyleHolder".
package app.ui.callback

typealias TextStyleHolder = androidx.compose.material3.ButtonColors
