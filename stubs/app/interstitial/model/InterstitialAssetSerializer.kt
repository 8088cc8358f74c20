// Stands in for the serialization plugin's generated serializer of InterstitialAsset, under the R8 name the app's code gives it.
package app.interstitial.model

import kotlinx.serialization.KSerializer

internal object InterstitialAssetSerializer {
    @JvmField val instance: KSerializer<InterstitialAsset> = InterstitialAsset.serializer()
}
