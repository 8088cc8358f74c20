// Stands in for Compose runtime State under the name "uistate.ComposeState".
package uistate

typealias ComposeState = androidx.compose.runtime.State<Any?>
