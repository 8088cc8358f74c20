/*
 * Creates the advertising components on first need and keeps a list of controllers that follow the
 * ad view group as it is swapped. Init connects the view-holder callback and the ad-break
 * listeners, then schedules the configured ad items. Scheduling creates the components only when
 * at least one item maps. getComponents creates them once, adds their controllers as observers and
 * emits an initialization event. dispose undoes the init wiring and, if components exist, tears
 * them down.
 */
package ads

import android.view.ViewGroup
import app.ads.events.AdEventConsumer
import app.ads.ima.AdSourceParams
import app.ads.mapping.toInternalAdItem
import app.ads.tracking.BitmovinAdTracker
import app.di.AdvertisingComponentFactory
import app.events.AdInitializedEvent
import app.lifecycle.Disposable
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.concurrent.write
import subscription2.EventEmitter
import volumecontrol.VolumeControl

/**
 * Manages advertising component lifecycle.
 */
class AdPlaybackController(
    private val eventEmitter: EventEmitter,
    playerConfig: PlayerConfig,
    private val adViewGroupHolder: AdViewGroupHolder,
    private val adEventConsumer: AdEventConsumer,
    private val bitmovinAdTracker: BitmovinAdTracker,
    private val advertisingComponentFactory: AdvertisingComponentFactory,
    preLoadedImaAd: AdSourceParams?,
) : Disposable {

    /**
     * Lazily created advertising components.
     */
    private var components: AdComponents? = null

    /** Registered advertising observers. */
    private var observers: List<AdvertisingController> =
        preLoadedImaAd?.let { listOf(it) } ?: emptyList()

    init {
        // Routes every view-group swap from the holder through notifyObservers, so each observer
        // moves to the new view.
        adViewGroupHolder.observer = ::notifyObservers
        // The preloaded ad starts as the only observer, so it is attached to the current view
        // right away.
        preLoadedImaAd?.attachToView(adViewGroupHolder.adViewGroup)
        eventEmitter.on<PlayerEvent.AdBreakStarted>(::onAdBreakStarted)
        eventEmitter.on<PlayerEvent.AdBreakFinished>(::onAdBreakFinished)

        // Items whose mapping or createScheduledItem returns null are dropped. With an empty
        // schedule, or when nothing maps, takeUnless yields null, and no components are created
        // and no AdInitializedEvent is emitted.
        playerConfig.ad.schedule.mapNotNull { adItem -> adItem.toInternalAdItem(eventEmitter) }
            .takeUnless { it.isEmpty() }
            ?.let { adItems ->
                getComponents().let { components ->
                    adItems.mapNotNull(components.queueManager::createScheduledItem)
                        .forEach { item ->
                            components.adBreakManager.adScheduler.schedule(item)
                        }
                }
            }
    }

    /**
     * Gets or creates advertising components.
     */
    fun getComponents(): AdComponents {
        // The factory is called only when nothing is stored yet, because the elvis operator skips
        // it otherwise.
        val created = components ?: advertisingComponentFactory.create().adComponents()
        if (components != null) return created

        // Storing the components before adding observers and emitting means any getComponents call
        // made after this point returns this instance instead of creating another.
        components = created
        addObserver(created.root)
        (created.imaAd as? AdvertisingController)?.let { addObserver(it) }
        (created.bitmovinAd as? AdvertisingController)?.let { addObserver(it) }
        // adBreakManager is nullable here, so it becomes an observer only when present.
        created.adBreakManager?.let { addObserver(it) }

        eventEmitter.emit(AdInitializedEvent("Initialize ad playback components"))
        return created
    }

    /**
     * The ad players play at the player's volume (0..100); before the components exist there is
     * none to set.
     */
    fun setVolume(volume: Int) {
        val resolved = components ?: return
        // The volume is scaled to a fraction, for example 50 becomes 0.5f. Ad players that do not
        // implement VolumeControl are skipped.
        listOf(resolved.imaAd, resolved.bitmovinAd).forEach { (it as? VolumeControl)?.setVolume(volume / 100f) }
    }

    fun addObserver(observer: AdvertisingController) {
        // On a read-only List var, += builds a new list and reassigns it, so a loop already
        // running over the old list is unaffected.
        observers += observer
    }

    override fun dispose() {
        // The tracker is disposed on every call.
        bitmovinAdTracker.dispose()
        // What init registered goes on every call, with components or without.
        adViewGroupHolder.observer = null
        eventEmitter.off(::onAdBreakStarted)
        eventEmitter.off(::onAdBreakFinished)

        // Everything below runs only when components exist, and clearing them first turns a
        // second dispose into a no-op for this block.
        components?.let { resolved ->
            components = null
            eventEmitter.off(adEventConsumer::consume)
            resolved.dispose()
            // Observers are cleared only after the components have been disposed.
            observers = emptyList()
        }
    }

    private fun notifyObservers(oldAdView: ViewGroup, newAdView: ViewGroup) {
        when {
            // When neither view is attached to a window, nothing happens.
            oldAdView.isAttachedToWindow.not() && newAdView.isAttachedToWindow.not() -> Unit

            oldAdView.isAttachedToWindow.not() && newAdView.isAttachedToWindow -> observers
                .forEach { it.attachToView(newAdView) }

            oldAdView.isAttachedToWindow && newAdView.isAttachedToWindow.not() -> observers
                .forEach { it.attachToView(newAdView) }

            else -> {
                // When both views are attached, every observer is detached from the old view
                // before any observer is attached to the new one.
                observers.forEach { it.detachFromView(oldAdView) }
                observers.forEach { it.attachToView(newAdView) }
            }
        }
    }

    private fun onAdBreakStarted(
        @Suppress("UNUSED_PARAMETER") adsRequestEvent: PlayerEvent.AdBreakStarted,
    ) {
        // Only relevant once the ad components have been created.
        if (components == null) return
        // The filter list is changed while holding the emitter's write lock.
        eventEmitter.lock.write { eventEmitter.filters.add(AdBreakEventFilter) }
    }

    /**
     * Registered in init and removed in dispose, but it takes no action.
     */
    private fun onAdBreakFinished(
        @Suppress("UNUSED_PARAMETER") adsRequestEvent: PlayerEvent.AdBreakFinished,
    ) = Unit
}
