// Stands in for the Bitmovin ad type under its R8 name; com.bitmovin.player.api.advertising.Ad.
package l7

typealias a_2 = com.bitmovin.player.api.advertising.Ad

// The members the analytics collector reads under their R8 names. The Ad stand-in carries no
// size, media file or ad data, so those read as 0 and null.
fun com.bitmovin.player.api.advertising.Ad.e(): Boolean = isLinear
fun com.bitmovin.player.api.advertising.Ad.getId(): String? = id
fun com.bitmovin.player.api.advertising.Ad.f(): String? = clickThroughUrl
fun com.bitmovin.player.api.advertising.Ad.g(): String? = null
fun com.bitmovin.player.api.advertising.Ad.getWidth(): Int = 0
fun com.bitmovin.player.api.advertising.Ad.getHeight(): Int = 0
fun com.bitmovin.player.api.advertising.Ad.getData(): m7.c_2? = null
