// Stands in for the Bitmovin player API ad quartiles (com.bitmovin.player.api.advertising.AdQuartile).
package com.bitmovin.player.api.advertising

enum class AdQuartile {
    FirstQuartile,
    MidPoint,
    ThirdQuartile,
}
