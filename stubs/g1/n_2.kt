// Stands in for R8's "g1.n_2" (Compose ui DialogProperties).
package g1

typealias n_2 = androidx.compose.ui.window.DialogProperties
