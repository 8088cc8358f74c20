// Stands in for Compose foundation TextLinkScope (the text with its link annotators) under the name "app.textfield.TextFieldState".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.textfield

internal typealias TextFieldState = androidx.compose.foundation.text.TextLinkScope
