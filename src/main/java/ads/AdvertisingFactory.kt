/*
 * Turns an InternalAdItem into an AdInstance whose AdType follows the class of its first source.
 * It also holds the per-type dependencies that ServiceProvider reads to build the ad loaders. IMA
 * items are also handed to the IMA scheduler and given an IMA listener. Without the IMA provider,
 * an IMA item yields a warning and null.
 */
package ads

import ads.bitmovin.AdDependencies
import ads.interstitial.InterstitialAdvertisingFactory
import app.ads.ima.ImaAdListener
import app.ads.ima.ImaComponentsProvider
import app.ads.model.BitmovinAd
import app.ads.model.ImaAd
import app.ads.model.InternalAdItem
import app.ads.model.InterstitialAd
import app.ads.model.ProgressiveAd
import app.lifecycle.Disposable
import events.emitWarning
import kotlinx.coroutines.launch
import playback.core.PlaybackContext
import subscription2.EventEmitter

class AdvertisingFactory(
    val eventEmitter: EventEmitter,
    val progressiveAdvertisingFactory: PlaybackContext,
    val bitmovinAdvertisingFactory: AdDependencies,
    val imaAdvertisingFactory: ImaComponentsProvider?,
    val interstitialAdvertisingFactory: InterstitialAdvertisingFactory
) : Disposable {

    fun createAd(adItem: InternalAdItem): AdInstance? {
        val current = adItem.sources.firstOrNull()
        return when (current) {
            is BitmovinAd -> AdInstance(adItem, AdType.Bitmovin)
            is InterstitialAd -> AdInstance(adItem, AdType.Interstitial)
            is ImaAd -> {
                if (imaAdvertisingFactory != null) {
                    val adStack = AdInstance(adItem, AdType.Ima)
                    val adScheduler = imaAdvertisingFactory.adScheduler
                    // Scheduling is launched in the IMA scheduler's own scope, so createAd can
                    // return before it runs.
                    adScheduler.coroutineScope.launch { adScheduler.schedule(adStack) }
                    adStack.setAdListener(ImaAdListener(imaAdvertisingFactory))
                    return adStack
                } else {
                    eventEmitter.emitWarning("Cannot schedule Ads of source type IMA without the IMA SDK. ")
                }
                null
            }

            is ProgressiveAd -> AdInstance(adItem, AdType.Progressive)
            // An item with no sources yields null without any warning.
            null -> null
        }
    }

    fun createScheduledItem(adItem: InternalAdItem): AdInstance? = createAd(adItem)

    /**
     * Only the IMA provider is disposed here; the other dependencies are left untouched.
     */
    override fun dispose() {
        imaAdvertisingFactory?.dispose()
    }
}
