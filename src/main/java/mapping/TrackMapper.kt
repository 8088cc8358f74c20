package mapping

/** Maps the player's tracks to the API's. */
interface TrackMapper
