// Stands in for Compose runtime CompositionContext under the name "app.runtime.ParentContext".

package app.runtime

typealias ParentContext = androidx.compose.runtime.CompositionContext
