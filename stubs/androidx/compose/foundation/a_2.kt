// Stands in for R8's "androidx.compose.foundation.a_2" (foundation ClickableKt and BackgroundKt): a is background(brush); e is clickable(enabled, onClickLabel, onClick) and d clickable(interactionSource, indication, enabled, onClickLabel, onClick) with its default mask (bit 2: enabled, true); b is background(color, shape), the colour as a Color or packed.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): Modifier = modifier.background(brush)

    @JvmStatic
    fun b(modifier: Modifier, color: androidx.compose.ui.graphics.Color, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(color, shape)

    /** background(color, shape) with the colour packed */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(lowered.Packed.color(color), shape)

    /** clickable(enabled, onClickLabel, onClick) with its default mask (bit 0: enabled, true; bit 1: no label) */
    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(enabled = enabled || (mask and 1) != 0, onClickLabel = if (mask and 2 != 0) null else onClickLabel, onClick = { onClick() })

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Any?, enabled: Boolean, onClickLabel: String?,
        onClick: Function0<*>, mask: Int,
    ): Modifier = modifier.clickable(
        interactionSource, indication as Indication?, enabled = enabled || (mask and 4) != 0, onClickLabel = onClickLabel,
        onClick = { onClick() },
    )
}
