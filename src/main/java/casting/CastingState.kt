package casting

/** Where casting the player's media to a receiver stands, as the player screen follows it. */
sealed interface CastingState

data object CastingIdle : CastingState

data object CastingConnecting : CastingState

/** The receiver took the media: the player loads it again and plays from the watched position. */
data object CastingStarted : CastingState

/** The receiver plays a live stream: the player follows the live edge. */
data object CastingLive : CastingState

data object CastingEnded : CastingState

data object CastingStopped : CastingState

data object CastingFailed : CastingState

data object CastingDisconnected : CastingState

/** The connection to the backend came up ([isConnected]) or went down. */
data class ConnectionChangedEvent(val isConnected: Boolean)
