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
