/*
 * Draws a channel tab's content as a single line of the channel's title, cut with an ellipsis when
 * too long, run through composeIn with the caller's composer and change flags.
 */
package xf

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow
import app1001.common.domain.model.Channel
import lowered.composeIn

/** A channel tab's content: the channel's name. */
class p(@JvmField val channel: Channel) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composeIn(composer, changed) {
        Text(channel.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
