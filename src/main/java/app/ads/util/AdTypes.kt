package app.ads.util

import ads.AdType
import app.ads.model.BitmovinAd
import app.ads.model.ImaAd
import app.ads.model.InternalAdSource
import app.ads.model.InterstitialAd
import app.ads.model.ProgressiveAd

/**
 * The ad type whose loader serves this source.
 */
fun InternalAdSource.expectedAdType(): AdType = when (this) {
    is ImaAd -> AdType.Ima
    is BitmovinAd -> AdType.Bitmovin
    is InterstitialAd -> AdType.Interstitial
    is ProgressiveAd -> AdType.Progressive
}
