// Stands in for R8's "S.a0_2" (material3 sheet anchors builder): the anchors of a sheet of the given size in the given height.
package S

import T.r_2

class a0_2(private val maxHeight: Int, private val size: Long, private val sheetState: t0_2) : (r_2) -> Unit {
    override fun invoke(config: r_2) {
        val height = (size and 0xFFFFFFFFL).toFloat()
        config.a[u0_2.Hidden] = maxHeight.toFloat()
        if (height > maxHeight / 2f) config.a[u0_2.PartiallyExpanded] = maxHeight / 2f
        if (height > 0f) config.a[u0_2.Expanded] = maxOf(0f, maxHeight - height)
    }
}
