// Stands in for Compose ui SemanticsConfiguration under the name "app.semantics.SemanticsSettings".

package app.semantics

internal typealias SemanticsSettings = androidx.compose.ui.semantics.SemanticsConfiguration
