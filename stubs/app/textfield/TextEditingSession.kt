// Stands in for Compose foundation TextAnnotatorScope under the name "app.textfield.TextEditingSession".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.textfield

internal typealias TextEditingSession = androidx.compose.foundation.text.TextAnnotatorScope
