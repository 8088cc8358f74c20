package app.player.ids

/** A period of the stream, by the [id] its manifest gives it. */
data class TrackIdRef(val id: String?)
