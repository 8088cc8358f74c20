// Stands in for Compose foundation LegacyTextFieldState under the name "app.textfield.TextFieldValueState".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.textfield

internal typealias TextFieldValueState = androidx.compose.foundation.text.LegacyTextFieldState
