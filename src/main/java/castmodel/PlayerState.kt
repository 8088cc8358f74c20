package castmodel

/**
 * What the cast receiver's player is doing.
 */
enum class PlayerState {
    PLAYING,
    PAUSED,
    IDLE,
    BUFFERING,
    LOADING,
    UNKNOWN,
}
