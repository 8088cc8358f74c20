package ads

import android.view.ViewGroup
import app.ads.model.ImaAd
import app.ads.util.expectedAdType
import java.util.ArrayList
import subscription2.EventEmitter

/**
 * Dispatches ad loading requests to the appropriate ad loader based on ad type.
 */
class AdLoaderDispatcher(
    private val loaders: Map<AdType, AdLoader>,
    internal val eventEmitter: EventEmitter,
) : AdLoader, AdvertisingController {

    /**
     * Only loaders that are also AdvertisingController receive view attachment. The list is fixed
     * at construction.
     */
    private val observers = ArrayList<AdvertisingController>(loaders.values.filterIsInstance<AdvertisingController>())

    internal var listener: AdQueueListener? = null

    // Shared listener handed to every registered loader.
    private val loaderListener = DispatcherAdQueueListener(this)

    init {
        // Every loader reports through the one shared listener, so all results are routed through
        // this dispatcher.
        loaders.values.forEach { it.setListener(loaderListener) }
    }

    override fun setListener(listener: AdQueueListener) {
        this.listener = listener
    }

    override fun loadAd(scheduledAdItem: AdInstance) {
        val mediaItem = scheduledAdItem.mediaItem
        // indexBreak must be a valid index into ads, otherwise this throws.
        val currentAd = mediaItem.ads[scheduledAdItem.indexBreak]
        val adsTrackerHolder = currentAd as? ImaAd

        // Ads flagged as Bitmovin ads go to the Bitmovin loader instead of the scheduled ad type's loader.
        val adType = if (adsTrackerHolder != null && adsTrackerHolder.loadWithBitmovin) AdType.Bitmovin else scheduledAdItem.adType

        val loader = loaders[adType]

        if (loader == null) {
            // When no loader matches, error 1301 is reported and nothing loads. The message uses
            // the current ad's expected type.
            val expectedType = currentAd.expectedAdType()
            val errorMessage = "No ad loader registered for ad type $expectedType"
            loaderListener.emitError(scheduledAdItem, 1301, errorMessage, scheduledAdItem.adBreakConfig)
            return
        }

        loader.loadAd(scheduledAdItem)
    }

    override fun start() = loaders.values.forEach { it.start() }

    override fun attachToView(adViewGroup: ViewGroup) {
        observers.forEach { controller ->
            controller.attachToView(adViewGroup)
        }
    }

    override fun release() {
        loaders.values.forEach { it.release() }
        this.listener = null
    }
}
