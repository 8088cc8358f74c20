package ads.bitmovin

import com.bitmovin.player.api.deficiency.ErrorEvent

/**
 * How an ad's playback ended: it completed, it failed for good, or it failed before it started so
 * another ad may take its place.
 */
sealed class AdPlaybackResult {
    object Completed : AdPlaybackResult()

    class Failed(val error: ErrorEvent) : AdPlaybackResult()

    class Recoverable(val error: ErrorEvent) : AdPlaybackResult()
}
