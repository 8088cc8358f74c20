// Stands in for R8's "androidx.compose.foundation.a_2" (foundation ClickableKt and BackgroundKt): a is background(brush); d is clickable(interactionSource, indication, enabled, onClickLabel, onClick) with its default mask (bit 2: enabled, true); b is background(color, shape), the colour as a Color or packed.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(lowered.Packed.color(color), shape)

    @JvmStatic
    fun a(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): Modifier = modifier.background(brush)

    @JvmStatic
    fun b(modifier: Modifier, color: androidx.compose.ui.graphics.Color, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(color, shape)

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
