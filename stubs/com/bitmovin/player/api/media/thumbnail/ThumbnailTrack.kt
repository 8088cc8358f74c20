// Stands in for the Bitmovin player API thumbnail track (com.bitmovin.player.api.media.thumbnail.ThumbnailTrack).
package com.bitmovin.player.api.media.thumbnail

import kotlinx.serialization.Serializable

@Serializable
data class ThumbnailTrack(val url: String?, val id: String? = null, val isDefault: Boolean? = null)
