package app.ads.ima

import ads.AdInstance
import ads.AdScheduler
import app.lifecycle.Disposable
import app.scope.AppCoroutineScope

/**
 * The parts of IMA ad playback that are built once the IMA SDK is present.
 */
class ImaComponentsProvider(val adScheduler: ImaAdScheduler) : Disposable {
    override fun dispose() = adScheduler.dispose()
}

/**
 * Keeps the IMA ads on the schedule, in the IMA components' own scope.
 */
class ImaAdScheduler(val coroutineScope: AppCoroutineScope, val scheduler: AdScheduler) : Disposable {
    fun schedule(ad: AdInstance) = scheduler.addItem(ad)

    fun unschedule(ad: AdInstance) = scheduler.removeItem(ad)

    override fun dispose() {
        scheduler.items.value.forEach(scheduler::removeItem)
    }
}
