package app.cast

/** Starts and stops casting the player's media to a receiver. */
interface CastManager {
    fun isCastAvailable(): Boolean
    fun isCasting(): Boolean
    fun castVideo()
    fun castStop()
}
