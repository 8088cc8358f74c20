package app.logging.event

import com.bitmovin.player.api.event.PlayerEvent

// The player events that the logging config names; where the player API has the event, it is that event.
typealias ActiveEvent = PlayerEvent.Active
typealias AdClickedEvent = PlayerEvent.AdClicked
typealias AdStartedEvent = PlayerEvent.AdStarted
typealias AdFinishedEvent = PlayerEvent.AdFinished
typealias AdSkippedEvent = PlayerEvent.AdSkipped
typealias AdQuartileEvent = PlayerEvent.AdQuartile
typealias AdManifestEvent = PlayerEvent.AdManifestLoaded
typealias CastStartedEvent = PlayerEvent.CastStarted
typealias CastStoppedEvent = PlayerEvent.CastStopped
typealias CueExitEvent = PlayerEvent.CueExit
typealias ErrorEvent = com.bitmovin.player.api.deficiency.ErrorEvent
typealias FullscreenEvent = PlayerEvent.FullscreenEnabled
typealias MetadataEvent = PlayerEvent.Metadata
typealias PauseEvent = PlayerEvent.Paused
typealias PlayButtonEvent = PlayerEvent.Play
typealias PlaybackFinishedEvent = PlayerEvent.PlaybackFinished
typealias PlayerDestroyEvent = PlayerEvent.Destroy
typealias PlayerResizeEvent = PlayerEvent.VideoSizeChanged
typealias PlayerWarningEvent = PlayerEvent.Warning
typealias PlayingEvent = PlayerEvent.Playing
typealias ReadyEvent2 = PlayerEvent.Ready
typealias SeekEndEvent = PlayerEvent.Seeked
typealias SeekEvent = PlayerEvent.Seek
typealias SourceEvent = com.bitmovin.player.api.event.SourceEvent
typealias StallEndedEvent = PlayerEvent.StallEnded
typealias VideoFrameEvent = PlayerEvent.RenderFirstFrame
typealias VrStereoChangedEvent = PlayerEvent.VrStereoChanged
typealias VrViewingDirectionChangeEvent = PlayerEvent.VrViewingDirectionChange

/** An ad event of any kind. */
class AdEvent

/** The player's audio track changed. */
class AudioTrackChangedEvent

/** The player buffered media. */
class BufferEvent

/** The player is busy (loading or seeking). */
class BusyEvent

/** A caption was shown. */
class CaptionEvent

/** Casting failed. */
class CastErrorEvent

/** Casting is being started. */
class CastStartEvent

/** The player completed its playlist. */
class CompletionEvent

/** The player recovered from an error. */
class ErrorRecoveredEvent

/** An error the player does not classify. */
class GenericErrorEvent

/** The player's licence was validated. */
class LicenseValidatedEvent

/** The player loaded its source. */
class LoadedEvent

/** Playback failed and may be retried. */
class PlaybackErrorEvent

/** A playback event of any kind. */
class PlaybackEvent

/** A second playback event kind the config names. */
class PlaybackEvent2

/** Playback failed for good. */
class PlaybackFailureEvent

/** Playback started. */
class PlaybackStartedEvent

/** The playback state changed. */
class PlaybackStateEvent

/** The player reported an error. */
class PlayerErrorEvent

/** The player failed for good. */
class PlayerFailureEvent

/** The player was set up. */
class PlayerInitEvent

/** The player's state changed. */
class PlayerStateChangeEvent

/** The player stopped. */
class PlayerStopEvent

/** A seek started. */
class SeekStartEvent

/** The player's source changed. */
class SourceChangedEvent

/** The player's source is ready. */
class SourceReadyEvent

/** The player's subtitle track changed. */
class SubtitleChangedEvent

/** The player's video track changed. */
class VideoTrackChangedEvent
