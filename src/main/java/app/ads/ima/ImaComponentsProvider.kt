package app.ads.ima

import ads.AdInstance
import ads.AdScheduler
import app.lifecycle.Disposable
import app.deficiency.DeficiencyService
import app.player.core.TimeService
import app.scope.AppCoroutineScope
import app.store.PlaybackStore
import com.bitmovin.player.api.advertising.AdvertisingConfig
import subscription2.EventEmitter

/**
 * The parts of IMA ad playback that are built once the IMA SDK is present.
 */
class ImaComponentsProvider(
    val adScheduler: ImaAdScheduler,
    val store: PlaybackStore,
    val eventEmitter: EventEmitter,
    val deficiencyService: DeficiencyService,
    val adConfig: AdvertisingConfig,
    val timeService: TimeService,
    val imaAdFactory: ImaAdFactory,
    val adViewProvider: AdViewProvider,
    val adEventRelayProvider: ImaAdEventRelayProvider,
    val imaAdsComponentsProvider: ImaAdsComponentsProvider,
    val imaAdLoaderProvider: ImaAdLoaderProvider,
    val coroutineScope: AppCoroutineScope,
) : Disposable {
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
