// Stands in for R8's "m0.t_2" (Compose ui FocusTargetNode, seen through its public FocusTargetModifierNode).
package m0

typealias t_2 = androidx.compose.ui.focus.FocusTargetModifierNode
