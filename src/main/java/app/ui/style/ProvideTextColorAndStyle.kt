package app.ui.style

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import lowered.composeIn

/** Shows [content] with [contentColor] as the content colour and [textStyle] merged into the text style (compiled form). */
@Suppress("UNCHECKED_CAST")
fun ProvideTextColorAndStyle(contentColor: Color, textStyle: TextStyle, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        val merged = LocalTextStyle.current.merge(textStyle)
        CompositionLocalProvider(LocalContentColor provides contentColor, LocalTextStyle provides merged, content = content as @Composable () -> Unit)
    }
