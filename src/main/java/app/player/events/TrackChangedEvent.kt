package app.player.events

import app.player.ids.TrackIdRef

/** Playback moved from the period [from] (null before the first) to the period [to]. */
data class TrackChangedEvent(val from: TrackIdRef?, val to: TrackIdRef)
