// Stands in for the player events the Bitmovin analytics SDK's player adapter hears, under the names the app's code gives them: plain holders of the fields the adapter reads.
package app.bitmovin.player.event

class AdEvent
class AudioChangedEvent
class BufferEvent
class DownloadFinishedEvent
class ErrorEvent
class LicenseValidatedEvent
class LoginParams
class PauseEvent
class PlayButtonEvent
class PlaybackEvent
class PlaybackEvent2

/** Playback finished; [value] is added to the adapter's count. */
class PlaybackFinishedEvent(val value: Long)
class PlaybackStateEvent
class PlayerDestroyEvent
class PlayerReleaseEvent
class PlayingEvent
class SeekEndedEvent
class SeekStartEvent
class SourceChangedEvent
class SourceErrorEvent
class StallEndedEvent

/** A stall starts; [data] is what the ad state keeps. */
class StallStartedEvent(val data: Any?)
class StateClearedEvent
class StateResetEvent
class SubtitleChangedEvent
class TimeChangedEvent
class VideoQualityChangedEvent
