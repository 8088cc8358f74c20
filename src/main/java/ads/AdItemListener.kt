package ads

/**
 * Hears the state changes of a scheduled ad.
 */
interface AdItemListener {
    fun onStateChanged(scheduledAdItem: AdInstance, state: AdItemState)
}
