/*
 * Sorts player event classes into four fixed, read-only lists of KClass references: a start group,
 * a stop group, a general group and an error group. Each list is built once, when the object is
 * first used, and never changes afterward. The object only names classes. Any matching of an
 * incoming event against a group happens in the code that reads these lists. Checked entry by
 * entry, no class appears in more than one of the four lists, so a given class belongs to at most
 * one group.
 */
package app.logging.config

import app.logging.event.ActiveEvent
import app.logging.event.AdClickedEvent
import app.logging.event.AdEvent
import app.logging.event.AdFinishedEvent
import app.logging.event.AdManifestEvent
import app.logging.event.AdQuartileEvent
import app.logging.event.AdSkippedEvent
import app.logging.event.AdStartedEvent
import app.logging.event.AudioTrackChangedEvent
import app.logging.event.BufferEvent
import app.logging.event.BusyEvent
import app.logging.event.CaptionEvent
import app.logging.event.CastErrorEvent
import app.logging.event.CastStartEvent
import app.logging.event.CastStartedEvent
import app.logging.event.CastStoppedEvent
import app.logging.event.CompletionEvent
import app.logging.event.CueExitEvent
import app.logging.event.ErrorEvent
import app.logging.event.ErrorRecoveredEvent
import app.logging.event.FullscreenEvent
import app.logging.event.GenericErrorEvent
import app.logging.event.LicenseValidatedEvent
import app.logging.event.LoadedEvent
import app.logging.event.MetadataEvent
import app.logging.event.PauseEvent
import app.logging.event.PlayButtonEvent
import app.logging.event.PlaybackErrorEvent
import app.logging.event.PlaybackEvent
import app.logging.event.PlaybackEvent2
import app.logging.event.PlaybackFailureEvent
import app.logging.event.PlaybackFinishedEvent
import app.logging.event.PlaybackStartedEvent
import app.logging.event.PlaybackStateEvent
import app.logging.event.PlayerDestroyEvent
import app.logging.event.PlayerErrorEvent
import app.logging.event.PlayerFailureEvent
import app.logging.event.PlayerInitEvent
import app.logging.event.PlayerResizeEvent
import app.logging.event.PlayerStateChangeEvent
import app.logging.event.PlayerStopEvent
import app.logging.event.PlayerWarningEvent
import app.logging.event.PlayingEvent
import app.logging.event.ReadyEvent2
import app.logging.event.SeekEndEvent
import app.logging.event.SeekEvent
import app.logging.event.SeekStartEvent
import app.logging.event.SourceChangedEvent
import app.logging.event.SourceEvent
import app.logging.event.SourceReadyEvent
import app.logging.event.StallEndedEvent
import app.logging.event.SubtitleChangedEvent
import app.logging.event.VideoFrameEvent
import app.logging.event.VideoTrackChangedEvent
import app.logging.event.VrStereoChangedEvent
import app.logging.event.VrViewingDirectionChangeEvent

/**
 * A single shared instance with no mutable state. Because it is a data object, its toString prints
 * the object's name.
 */
data object PlayerLoggingEventConfig
{
    // Start group with a single entry. Membership is by exact KClass reference. A subclass of
    // ErrorEvent is a different KClass, so `contains(e::class)` is false for it unless the caller
    // checks subclassing instead.
    val playerStartEventTypes = listOf(ErrorEvent::class)
    // Stop group, also holding one class. That class is absent from the start, general and error
    // groups.
    val playerStopEventTypes = listOf(PlayerStopEvent::class)
    // General group of 51 classes covering playback, ads, cast, tracks, seeking, VR and frame
    // events. The classes are not sorted, and `contains` scans all 51 entries in the worst case.
    // To add a type, import it above and append it here. Check first that it is not already in
    // another group, because the groups are currently disjoint.
    val playerEventTypes = listOf(ActiveEvent::class,
            PlayerInitEvent::class,
            PlaybackEvent::class,
            AdClickedEvent::class,
            AdStartedEvent::class,
            PlaybackStateEvent::class,
            AdFinishedEvent::class,
            AdSkippedEvent::class,
            BusyEvent::class,
            AdQuartileEvent::class,
            AdManifestEvent::class,
            ErrorRecoveredEvent::class,
            PlaybackEvent2::class,
            AudioTrackChangedEvent::class,
            VideoTrackChangedEvent::class,
            CastStartEvent::class,
            CastStartedEvent::class,
            CastStoppedEvent::class,
            CastErrorEvent::class,
            CaptionEvent::class,
            CueExitEvent::class,
            PlayerDestroyEvent::class,
            SeekEndEvent::class,
            PlaybackStartedEvent::class,
            PlayerResizeEvent::class,
            PlayerWarningEvent::class,
            GenericErrorEvent::class,
            LicenseValidatedEvent::class,
            MetadataEvent::class,
            SubtitleChangedEvent::class,
            PauseEvent::class,
            CompletionEvent::class,
            PlayButtonEvent::class,
            PlayingEvent::class,
            SourceChangedEvent::class,
            SourceEvent::class,
            AdEvent::class,
            SeekStartEvent::class,
            PlaybackFinishedEvent::class,
            SourceReadyEvent::class,
            ReadyEvent2::class,
            StallEndedEvent::class,
            BufferEvent::class,
            LoadedEvent::class,
            SeekEvent::class,
            PlaybackErrorEvent::class,
            PlayerStateChangeEvent::class,
            FullscreenEvent::class,
            VrStereoChangedEvent::class,
            VrViewingDirectionChangeEvent::class,
            VideoFrameEvent::class)
    // Error group of three classes, none of which appears in the start, stop or general groups.
    val playerErrorEventTypes = listOf( PlayerErrorEvent::class, PlayerFailureEvent::class, PlaybackFailureEvent::class)
}
