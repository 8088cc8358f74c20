package app.ads.ima

import ads.AdInstance
import ads.AdItemListener
import ads.AdItemState
import schedule.isFinalState

/**
 * Takes an IMA ad off the IMA schedule once it has played, failed or been dropped.
 */
class ImaAdListener(private val components: ImaComponentsProvider) : AdItemListener {
    override fun onStateChanged(scheduledAdItem: AdInstance, state: AdItemState) {
        if (isFinalState(state)) components.adScheduler.unschedule(scheduledAdItem)
    }
}
