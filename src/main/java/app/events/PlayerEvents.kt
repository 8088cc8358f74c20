package app.events

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent

// The player's own events under the names the engine gives them: the player API's events.
typealias ActiveEvent = PlayerEvent.Active
typealias PlayerDestroyEvent = PlayerEvent.Destroy
typealias PlayerErrorEvent = PlayerEvent.Error
typealias PlayerInfoEvent = PlayerEvent.Info
/** The ad playback made its components. */
typealias AdInitializedEvent = PlayerEvent.Info
typealias PlayerWarningEvent = PlayerEvent.Warning
typealias SourceErrorEvent = SourceEvent.Error
typealias SourceWarningEvent = SourceEvent.Warning
