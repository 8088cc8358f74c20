// Stands in for the Bitmovin player API IMA UI elements (com.bitmovin.player.api.advertising.ima.ImaUiElement).
package com.bitmovin.player.api.advertising.ima

import com.google.ads.interactivemedia.v3.api.UiElement

enum class ImaUiElement {
    AdAttribution,
    Countdown;

    /** The IMA SDK's element of the same name. */
    fun toImaUiElement(): UiElement = when (this) {
        AdAttribution -> UiElement.AD_ATTRIBUTION
        Countdown -> UiElement.COUNTDOWN
    }
}
