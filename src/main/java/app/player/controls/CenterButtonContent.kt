package app.player.controls

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import lowered.composeIn
import theme.LocalAppColors
import kotlin.jvm.internal.Lambda

/**
 * The player column's centre button content: pause while [playingState] holds a non-zero value
 * (playing), play while it holds 0. It is read at each draw, so the icon follows the state.
 */
class CenterButtonContent(private val playingState: MutableIntState, private val kind: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composeIn(composer, changed) {
        val playing = playingState.intValue != 0
        Icon(if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow, null, tint = LocalAppColors.current.onAccent)
    }
}
