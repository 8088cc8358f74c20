/*
 * Sorts source-related event classes into four fixed, read-only lists, with the same shape as the
 * player configuration: a load group, an unload group, a general group and an error group. Each
 * group holds KClass references only, and nothing here filters or dispatches events. Checked entry
 * by entry, no class appears in two groups.
 */
package app.logging.config

import app.logging.event.AudioLoadedEvent
import app.logging.event.AudioQualitiesChangedEvent
import app.logging.event.AudioLevelEvent
import app.logging.event.AudioQualityChangedEvent
import app.logging.event.AudioMutedEvent
import app.logging.event.AudioTrackAddedEvent
import app.logging.event.AudioTrackRemovedEvent
import app.logging.event.AudioTrackSwitchedEvent
import app.logging.event.BitrateChangedEvent
import app.logging.event.DrmDataParsedEvent
import app.logging.event.DrmErrorEvent
import app.logging.event.DownloadStartedEvent
import app.logging.event.DownloadFinishedEvent
import app.logging.event.PlayerReadyEvent
import app.logging.event.SourceErrorEvent
import app.logging.event.SourceLoadedEvent
import app.logging.event.SourceRemovedEvent
import app.logging.event.SourceUnloadEvent
import app.logging.event.TrackChangedEvent
import app.logging.event.SubtitleTrackAddedEvent
import app.logging.event.SubtitleTrackRemovedEvent
import app.logging.event.SubtitleTrackChangedEvent
import app.logging.event.TimeChangedEvent
import app.logging.event.TimelineEvent
import app.logging.event.VideoDownloadEvent
import app.logging.event.VideoLoadEvent
import app.logging.event.VideoQualityAddedEvent
import app.logging.event.VideoQualityChangedEvent
import app.logging.event.VideoSizeEvent

/**
 * Stateless shared instance. Its four lists are created on first access and never reassigned.
 */
data object SourceLoggingEventConfig
{
    // Load group with a single class. Membership is by exact KClass, so subclasses of that class
    // do not match an equality-based lookup.
    val sourceLoadEventTypes = listOf(SourceErrorEvent::class)
    // Unload group, one class, which appears in no other group of this object.
    val sourceUnloadEventTypes = listOf(SourceUnloadEvent::class)
    // General group of 26 classes covering audio, DRM, download, track, subtitle, timeline and
    // video events. Lookups with `contains` scan the list in order. A new type must be imported
    // above before it is listed here.
    val sourceEventTypes = listOf(AudioLoadedEvent::class,
            AudioQualitiesChangedEvent::class,
            AudioLevelEvent::class,
            AudioQualityChangedEvent::class,
            AudioMutedEvent::class,
            AudioTrackAddedEvent::class,
            AudioTrackRemovedEvent::class,
            AudioTrackSwitchedEvent::class,
            BitrateChangedEvent::class,
            DrmDataParsedEvent::class,
            DrmErrorEvent::class,
            DownloadStartedEvent::class,
            PlayerReadyEvent::class,
            SourceLoadedEvent::class,
            SourceRemovedEvent::class,
            TrackChangedEvent::class,
            SubtitleTrackAddedEvent::class,
            SubtitleTrackRemovedEvent::class,
            SubtitleTrackChangedEvent::class,
            TimeChangedEvent::class,
            TimelineEvent::class,
            VideoDownloadEvent::class,
            VideoLoadEvent::class,
            VideoQualityAddedEvent::class,
            VideoQualityChangedEvent::class,
            VideoSizeEvent::class)
    // Error group holding one class, which is not repeated in the load, unload or general groups.
    val sourceErrorEventTypes = listOf( DownloadFinishedEvent::class)
}
