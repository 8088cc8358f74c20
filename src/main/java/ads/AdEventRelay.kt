package ads

/**
 * Starts the playback of a scheduled ad whose time has come.
 */
interface AdEventRelay {
    fun play(scheduledAdItem: AdInstance)
}
