// Stands in for Compose runtime MutableState under the name "app.runtime.ComposeState".

package app.runtime

internal typealias ComposeState = androidx.compose.runtime.MutableState<Any?>
