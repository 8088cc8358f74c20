// Stands in for Compose foundation TextFieldSelectionManager under the name "app.selection.SelectionController".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.selection

internal typealias SelectionController = androidx.compose.foundation.text.selection.TextFieldSelectionManager
