/*
 * Composes content with a text style blended between two styles at a fixed fraction and a content
 * colour read from animated State.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp

class ColoredContentLambda(
    val startStyle: TextStyle,
    val endStyle: TextStyle,
    val progress: Float,
    val animatedColor: State<Color>,
    val content: (Composer, Int) -> Unit,
    val label: Boolean,
    val textColorState: State<Color>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A progress of 0 yields startStyle and 1 yields endStyle; values in between blend the
            // two.
            val interpolatedStyle = lerp(startStyle, endStyle, progress)
            // Apply the animated text color if enabled
            val finalTextStyle = if (label) {
                interpolatedStyle.copy(color = textColorState.value)
            } else {
                interpolatedStyle
            }
            // Reading animatedColor.value and textColorState.value during composition makes this
            // content recompose whenever either State changes.
            PlayerComposables.StyledContent(
                animatedColor.value,
                finalTextStyle,
                content,
                composer,
                0
            )
        }
    }

}
