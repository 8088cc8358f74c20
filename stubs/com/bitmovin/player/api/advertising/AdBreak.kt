// Stands in for the Bitmovin player API ad break (com.bitmovin.player.api.advertising.AdBreak).
package com.bitmovin.player.api.advertising

interface AdBreak : AdConfig {
    val id: String
    val scheduleTime: Double
    val ads: List<*>

    /** The ads under their R8 name. */
    fun c(): List<*> = ads
}
