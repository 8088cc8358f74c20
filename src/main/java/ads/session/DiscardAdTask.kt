package ads.session

import androidx.media3.common.Player

/** Drops the ad that [adPlayer] plays; [kind] 0 is the one kind the code posts. */
class DiscardAdTask(private val adPlayer: Player, private val kind: Int) : Runnable {
    override fun run() {
        adPlayer.stop()
        adPlayer.clearMediaItems()
    }
}
