/*
 * The argument is ignored and the kind picks an activity view. Kind 0 binds the view model's
 * player to the player view and returns that view. Kind 1 returns the media control view, and any
 * other kind returns Unit.
 */
package app.player3

import mobile.feature.player.brightcove.BitmovinPlayerActivity

class SetSelectionCommand(private val activity: BitmovinPlayerActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                activity.run {
                    playerView.setPlayer(playerViewModel.player)
                    return playerView
                }
            }
            1 -> {
                return activity.run {
                    playerMediaControlView
                }
            }
            else -> {
                activity.playerMediaControlView
                return Unit
            }
        }
    }
}
