package app.ui.adaptive

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Content width on wide screens: content is held to a readable width rather than the whole screen. */
object AdaptiveWidth {
    /** The widest that content grows. */
    fun maxWidth(): Dp = 840.dp

    /** [modifier], no wider than [maxWidth]. */
    fun constrain(modifier: Modifier, maxWidth: Dp): Modifier = modifier.widthIn(max = maxWidth)
}
