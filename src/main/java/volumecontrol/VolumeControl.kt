package volumecontrol

/** Sets the player's volume, 0 to 1. */
fun interface VolumeControl {
    fun setVolume(volume: Float)
}
