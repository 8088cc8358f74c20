// Stands in for Compose foundation's RowScope (the scope of a button's content), under the invented name "app.ui.box.ButtonScope".
package app.ui.box

typealias ButtonScope = androidx.compose.foundation.layout.RowScope
