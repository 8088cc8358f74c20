package ads.bitmovin

import com.bitmovin.player.api.event.PlayerEvent

/** Tells the player's listeners that the content is back in place of the ad break that replaced part of it. */
fun AdControls.onContentRestored() {
    eventEmitter.emit(PlayerEvent.Info("Applied ad content duration replacement."))
}
