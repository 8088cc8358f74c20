// Stands in for Compose foundation selection Handle under the name "app.textfield.HandleKind".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.textfield

internal typealias HandleKind = androidx.compose.foundation.text.Handle
