// Stands in for the Bitmovin player API track role (com.bitmovin.player.api.media.MediaTrackRole).
package com.bitmovin.player.api.media

data class MediaTrackRole(val schemeIdUri: String, val value: String? = null, val id: String? = null)
