package app.logging.event

import com.bitmovin.player.api.event.SourceEvent

// The source events that the logging config names; most are the player API's own events.
typealias AudioLoadedEvent = SourceEvent.AudioAdded
typealias AudioQualitiesChangedEvent = SourceEvent.AudioQualitiesChanged
typealias AudioQualityChangedEvent = SourceEvent.AudioQualityChanged
typealias AudioTrackAddedEvent = SourceEvent.AudioTrackAdded
typealias AudioTrackRemovedEvent = SourceEvent.AudioTrackRemoved
typealias AudioTrackSwitchedEvent = SourceEvent.AudioChanged
typealias DrmDataParsedEvent = SourceEvent.DrmDataParsed
typealias DownloadFinishedEvent = SourceEvent.DownloadFinished
typealias SourceErrorEvent = SourceEvent.Error
typealias SourceLoadedEvent = SourceEvent.Loaded
typealias SourceUnloadEvent = SourceEvent.Unloaded
typealias SubtitleTrackAddedEvent = SourceEvent.SubtitleTrackAdded
typealias SubtitleTrackRemovedEvent = SourceEvent.SubtitleTrackRemoved
typealias SubtitleTrackChangedEvent = SourceEvent.SubtitleTrackChanged
typealias VideoQualityAddedEvent = SourceEvent.VideoQualityAdded
typealias TimelineEvent = SourceEvent.DurationChanged

/** The audio download quality of a source changed. */
class AudioLevelEvent

/** A source's audio was muted or unmuted. */
class AudioMutedEvent

/** The bitrate a source downloads at changed. */
class BitrateChangedEvent

/** A source's DRM failed. */
class DrmErrorEvent

/** A download of a source's media started. */
class DownloadStartedEvent

/** A source is ready to play. */
class PlayerReadyEvent

/** A source was removed from the playlist. */
class SourceRemovedEvent

/** A source's selected track changed. */
class TrackChangedEvent

/** A source's playback time changed. */
class TimeChangedEvent

/** The video download quality of a source changed. */
class VideoDownloadEvent

/** A source's video track was loaded. */
class VideoLoadEvent

/** A source's video quality changed. */
class VideoQualityChangedEvent

/** A source's video size changed. */
class VideoSizeEvent
