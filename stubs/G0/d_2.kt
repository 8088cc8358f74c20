// Stands in for R8's "G0.d_2" (Compose ui NodeCoordinator companion): j is the on-commit action of draws.
package G0

object d_2 {
    @JvmField val j: (Any?) -> Unit = {}
}
