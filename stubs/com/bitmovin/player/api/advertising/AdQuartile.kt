// Stands in for the Bitmovin player API ad quartiles (com.bitmovin.player.api.advertising.AdQuartile).
package com.bitmovin.player.api.advertising

enum class AdQuartile(val fraction: Double) {
    FirstQuartile(0.25),
    MidPoint(0.5),
    ThirdQuartile(0.75),
}
