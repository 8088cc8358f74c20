// Stands in for Compose ui-text AnnotatedString.Builder under the name "app.text.AnnotatedTextBuilder".

package app.text

internal typealias AnnotatedTextBuilder = androidx.compose.ui.text.AnnotatedString.Builder
