package castsession

/**
 * The state of the connection to a cast receiver, as the player's store keeps it.
 */
enum class CastConnectionState {
    Disconnected,
    Connecting,
    Connected,
    Disconnecting,
}

/** A cast session is up: connected, or still disconnecting. */
fun isConnected(state: CastConnectionState): Boolean =
    state == CastConnectionState.Connected || state == CastConnectionState.Disconnecting
