package ads

import android.view.ViewGroup

/**
 * A part of the ad playback that shows its ads in the player view's ad container.
 */
interface AdvertisingController {
    fun setAdContainer(container: ViewGroup?) {}

    fun attachToView(adViewGroup: ViewGroup) = setAdContainer(adViewGroup)

    fun detachFromView(adViewGroup: ViewGroup) = setAdContainer(null)
}
