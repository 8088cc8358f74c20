// Stands in for the Bitmovin player API ad data (com.bitmovin.player.api.advertising.AdData): the media file's type and bitrates.
package com.bitmovin.player.api.advertising

interface AdData {
    val mimeType: String?
    val bitrate: Int?
    val minBitrate: Int?
    val maxBitrate: Int?
}
