// Stands in for the Bitmovin player API ad (com.bitmovin.player.api.advertising.Ad).
package com.bitmovin.player.api.advertising

interface Ad {
    val id: String?
    val isLinear: Boolean
    val clickThroughUrl: String?
    val width: Int get() = 0
    val height: Int get() = 0
    val mediaFileUrl: String? get() = null

    /** Tells the ad that its click-through URL was opened; the stand-in's ads report nowhere. */
    fun clickThroughUrlOpened() {}
}
