// Stands in for the Bitmovin player API IMA UI elements (com.bitmovin.player.api.advertising.ima.ImaUiElement).
package com.bitmovin.player.api.advertising.ima

enum class ImaUiElement {
    AdAttribution,
    Countdown,
}
