// Stands in for Compose ui-text AnnotatedString under the name "app.text.AnnotatedText".

package app.text

internal typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString
