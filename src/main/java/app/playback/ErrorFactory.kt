package app.playback

import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent

/** Builds the player's error events with their messages. */
class ErrorFactory(val messageProvider: ErrorMessageProvider = ErrorMessageProvider()) {
    fun createPlayerError(code: PlayerErrorCode, cause: Throwable, detail: String): PlayerEvent.Error =
        PlayerEvent.Error(code, messageProvider.getMessage(code, detail), cause)
}

/** The text of an error: its code's name, then what went wrong. */
class ErrorMessageProvider {
    fun getMessage(code: ErrorCode, detail: String): String = "$code: $detail"
}
