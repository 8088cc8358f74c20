/*
 * Lists the event classes exchanged with the web UI and prepares text for its scripts. escape
 * replaces backslashes, double quotes, carriage returns, line feeds and the two Unicode line and
 * paragraph separators with escape sequences. quote only wraps text in double quotes, so any text
 * that may hold such characters must go through escape first.
 */
package app.poster

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import kotlin.reflect.KClass

/**
 * The events the web UI hears: [inbound] from the player, [outbound] from the player view's own
 * controls; and the quoting of script arguments.
 */
object WebEventTypes {
    /**
     * Mixes PlayerEvent and SourceEvent classes, and Error appears once from each as two distinct
     * classes.
     */
    val inbound: List<KClass<*>> = listOf(
        PlayerEvent.AdBreakStarted::class, PlayerEvent.AdClicked::class, PlayerEvent.AdError::class,
        PlayerEvent.AdFinished::class, PlayerEvent.AdManifestLoaded::class, PlayerEvent.AdQuartile::class,
        PlayerEvent.AdSkipped::class, PlayerEvent.CastAvailable::class, PlayerEvent.CastPaused::class,
        PlayerEvent.CastStarted::class, PlayerEvent.CastStopped::class, PlayerEvent.CastTimeUpdated::class,
        PlayerEvent.CastWaitingForDevice::class, PlayerEvent.CueEnter::class, PlayerEvent.CueExit::class,
        PlayerEvent.Destroy::class, PlayerEvent.Error::class, PlayerEvent.Inactive::class,
        PlayerEvent.Metadata::class, PlayerEvent.Muted::class, PlayerEvent.Paused::class, PlayerEvent.Ready::class,
        PlayerEvent.RenderFirstFrame::class, PlayerEvent.Seeked::class, PlayerEvent.SourceAdded::class,
        PlayerEvent.StallStarted::class, PlayerEvent.Unmuted::class, PlayerEvent.VideoSizeChanged::class,
        SourceEvent.AudioChanged::class, SourceEvent.AudioDownloadQualityChanged::class,
        SourceEvent.AudioQualityChanged::class, SourceEvent.AudioRemoved::class, SourceEvent.AudioTrackAdded::class,
        SourceEvent.DownloadFinished::class, SourceEvent.DrmDataParsed::class, SourceEvent.DurationChanged::class,
        SourceEvent.Error::class, SourceEvent.Load::class, SourceEvent.SubtitleAdded::class,
        SourceEvent.SubtitleRemoved::class, SourceEvent.SubtitleTrackAdded::class,
        SourceEvent.SubtitleTrackChanged::class, SourceEvent.SubtitleTrackRemoved::class,
        SourceEvent.VideoQualitiesChanged::class, SourceEvent.VideoQualityAdded::class,
        SourceEvent.VideoQualityRemoved::class,
    )

    /**
     * Holds only view-side events: fullscreen, picture-in-picture, scaling mode and VR stereo or
     * viewing direction changes.
     */
    val outbound: List<KClass<*>> = listOf(
        PlayerEvent.FullscreenEnabled::class, PlayerEvent.FullscreenExit::class,
        PlayerEvent.PictureInPictureEnter::class, PlayerEvent.PictureInPictureExit::class,
        PlayerEvent.ScalingModeChanged::class, PlayerEvent.VrStereoChanged::class,
        PlayerEvent.VrViewingDirectionChange::class, PlayerEvent.VrViewingDirectionChanged::class,
    )

    /** [text] as a script string literal: in double quotes. */
    fun quote(text: String): String = "\"" + text + "\""

    /** [text] made safe inside a double-quoted script string. */
    fun escape(text: String): String = buildString {
        // Works one char at a time, so a surrogate pair passes through as two unchanged chars.
        for (c in text) {
            // Each special char becomes a backslash sequence, so a"b gives a\"b and a newline
            // becomes a backslash followed by n. U+2028 and U+2029 are escaped because script
            // parsers may treat them as line ends; tabs and other control chars are left as they
            // are.
            when (c) {
                '\\' -> append("\\\\")
                '"' -> append("\\\"")
                '\n' -> append("\\n")
                '\r' -> append("\\r")
                '\u2028' -> append("\\u2028")
                '\u2029' -> append("\\u2029")
                else -> append(c)
            }
        }
    }
}
