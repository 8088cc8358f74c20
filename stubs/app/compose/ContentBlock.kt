// Stands in for a button's content, a composable over foundation's RowScope, under the invented name "app.compose.ContentBlock".
package app.compose

typealias ContentBlock = @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit
