// Stands in for R8's "tc.z_2" (kotlin.collections EmptyMap): a is the empty map (a layout's alignment lines when it has none).
package tc

import androidx.compose.ui.layout.AlignmentLine

object z_2 {
    @JvmField
    val a: Map<AlignmentLine, Int> = emptyMap()
}
