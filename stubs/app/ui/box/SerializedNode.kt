// Stands in for foundation's PaddingValues under the invented name "app.ui.box.SerializedNode" (a button's content padding).
package app.ui.box

typealias SerializedNode = androidx.compose.foundation.layout.PaddingValues
