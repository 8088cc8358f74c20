// Stands in for R8's "androidx.compose.foundation.layout.c_2" (foundation-layout SizeKt); sizes are Dp values as Float.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object c_2 {
    /** Modifier.fillMaxSize() */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxWidth(fraction) */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** fillMaxHeight(fraction) */
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** size(size) */
    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** size(width, height) */
    @JvmStatic fun m(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    /** height(height) */
    @JvmStatic fun e(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** width(width) */
    @JvmStatic fun p(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** heightIn(min, max) with the default mask (bit 0 min, bit 1 max) */
    @JvmStatic fun g(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.heightIn(if (defaults and 1 != 0) Dp.Unspecified else Dp(min), if (defaults and 2 != 0) Dp.Unspecified else Dp(max))

    /** wrapContentHeight() */
    @JvmStatic fun r(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** wrapContentSize(align, unbounded = false) with the default mask (bit 0 align) */
    @JvmStatic fun s(modifier: Modifier, align: Alignment?, defaults: Int): Modifier =
        modifier.wrapContentSize(if (defaults and 1 != 0 || align == null) Alignment.Center else align)
}
