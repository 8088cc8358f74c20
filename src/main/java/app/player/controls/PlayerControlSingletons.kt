package app.player.controls

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import theme.LocalAppColors

/** The player column's side buttons' contents, which hold nothing and so are shared. */
object PlayerControlSingletons {
    private val rewind: @Composable () -> Unit = {
        Icon(Icons.Filled.FastRewind, null, tint = LocalAppColors.current.iconColor)
    }

    private val forward: @Composable () -> Unit = {
        Icon(Icons.Filled.FastForward, null, tint = LocalAppColors.current.iconColor)
    }

    /** The leading button's content: rewind. */
    val leadingButtonContent: ComposableLambda = composableLambdaInstance(-1815417054, false, rewind)

    /** The trailing button's content: forward. */
    val trailingButtonContent: ComposableLambda = composableLambdaInstance(-1815417055, false, forward)
}
