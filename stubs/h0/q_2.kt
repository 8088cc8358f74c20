// Stands in for Compose ui's Modifier.Node under its R8 name.
package h0

typealias q_2 = androidx.compose.ui.Modifier.Node
