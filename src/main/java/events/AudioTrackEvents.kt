package events

import com.bitmovin.player.api.event.SourceEvent

// The audio track and quality events of a source, as the player API delivers them.
typealias AudioTrackAddedEvent = SourceEvent.AudioTrackAdded
typealias AudioTrackAddedTimeEvent = SourceEvent.AudioAdded
typealias AudioTrackRemovedEvent = SourceEvent.AudioTrackRemoved
typealias AudioTrackRemovedTimeEvent = SourceEvent.AudioRemoved
typealias AudioTrackIdsChangedEvent = SourceEvent.AudioTracksChanged
typealias AudioQualityAddedEvent = SourceEvent.AudioQualityAdded
typealias AudioQualityRemovedEvent = SourceEvent.AudioQualityRemoved
typealias AudioQualitiesChangedEvent = SourceEvent.AudioQualitiesChanged
