package app.ui.widgets

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.ui.box.InputFieldUtils

/** The pieces of a message's items. */
object MessageItemUtils {
    /** An icon drawn by [painter], as an input field draws its icons. */
    @Composable
    fun IconComposable(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
        InputFieldUtils.Icon(painter, contentDescription, modifier, tint)
    }

    /** An icon drawn by [painter], tinted by the packed colour [tint]. */
    @Composable
    fun IconComposable(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) {
        InputFieldUtils.Icon(painter, contentDescription, modifier, tint)
    }
}
