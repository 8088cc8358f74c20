// Stands in for R8's "G0.L_2" (Compose ui LayoutNode helpers): a is requireOwner.
package G0

object L_2 {
    @JvmStatic fun a(node: h0_2.Node): h0_2.Owner = node.owner
}
