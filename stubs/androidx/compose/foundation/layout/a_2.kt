// Stands in for R8's "androidx.compose.foundation.layout.a_2" (foundation-layout PaddingKt, OffsetKt and AspectRatioKt); sizes are Dp values as Float.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

object a_2 {
    /** aspectRatio(ratio) */
    @JvmStatic fun d(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** padding(all) */
    @JvmStatic fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** padding(all), all given as a whole number */
    @JvmStatic fun i(modifier: Modifier, all: Int): Modifier = modifier.padding(Dp(all.toFloat()))

    /** padding(horizontal, vertical) */
    @JvmStatic fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    /** padding(horizontal, vertical) with the default mask (bit 0 horizontal, bit 1 vertical) */
    @JvmStatic fun k(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(Dp(if (defaults and 1 != 0) 0f else horizontal), Dp(if (defaults and 2 != 0) 0f else vertical))

    /** padding(start, top, end, bottom) */
    @JvmStatic fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** padding(start, top, end, bottom) with the default mask (bits 0..3) */
    @JvmStatic fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            Dp(if (defaults and 1 != 0) 0f else start), Dp(if (defaults and 2 != 0) 0f else top),
            Dp(if (defaults and 4 != 0) 0f else end), Dp(if (defaults and 8 != 0) 0f else bottom)
        )

    /** padding(paddingValues) */
    @JvmStatic fun h(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** offset { } */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset(offset as Density.() -> IntOffset)
}
