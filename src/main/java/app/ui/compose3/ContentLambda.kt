/*
 * Replays a styled-content call with a stored colour, style and content, choosing the composable
 * by mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.style.ProvideTextColorAndStyle

class ContentLambda(
    val contentColor: Color,
    val textStyle: TextStyle,
    val content: (Composer, Int) -> Unit,
    val changed: Int,
    val mode: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Mode 0 goes to ProvideTextColorAndStyle and any other value to StyledContent; both
        // receive the stored mask with its force bit set.
        when (mode) {
            0 -> {
                ProvideTextColorAndStyle(contentColor, textStyle, content, composer, updateChangedFlags(changed or 0x1))
            }
            else -> {
                PlayerComposables.StyledContent(contentColor, textStyle, content, composer, updateChangedFlags(changed or 0x1))
            }
        }
    }
}
