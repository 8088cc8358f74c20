// The Bitmovin player API ad's members under their R8 names: e click-through URL, g linear, f media file URL; the stand-in ads carry no VAST data.
package l7

import advertising.AdData
import com.bitmovin.player.api.advertising.Ad

fun Ad.e(): String? = clickThroughUrl
fun Ad.getWidth(): Int = width
fun Ad.getHeight(): Int = height
fun Ad.getId(): String? = id
fun Ad.g(): Boolean = isLinear
fun Ad.f(): String? = mediaFileUrl
fun Ad.getData(): AdData? = null
fun Ad.b() = clickThroughUrlOpened()

/** The ad data's media file: i MIME type, m bitrate, e minimum and j maximum bitrate. */
fun AdData.i(): String? = mimeType
fun AdData.m(): Int? = bitrate
fun AdData.e(): Int? = minBitrate
fun AdData.j(): Int? = maxBitrate
