/*
 * Base type for anything the player can open, each exposing its asset and a resume position in its
 * subclasses. Navigation defaults to none unless a subclass overrides it.
 */
package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.subscription.PremiumContentType

sealed class Media : Parcelable {
    abstract val asset: MediaAsset
    abstract val watchedPosition: Long

    open fun hasNext(): Boolean = false
    open fun next(): Media? = null
    open fun previous(): Media? = null

    /**
     * Delegates the player choice to the asset's premium content type.
     */
    fun isBitmovinMedia(): Boolean = PremiumContentType.useBitmovinPlayer(asset.premiumContentType)
}
