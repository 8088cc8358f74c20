// Stands in for the Bitmovin player SDK's PlayerView: the view that shows the video of the player bound to it.
package com.bitmovin.player

import android.content.Context
import android.widget.FrameLayout
import com.bitmovin.player.api.Player

open class PlayerView(context: Context, player: Player? = null) : FrameLayout(context) {
    private var boundPlayer: Player? = player

    /** The player whose video this view shows, null before one is bound. */
    val player: Player? get() = boundPlayer

    fun setPlayer(player: Player?) {
        boundPlayer = player
    }
}
