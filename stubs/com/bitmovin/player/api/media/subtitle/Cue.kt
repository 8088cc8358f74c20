// Stands in for the Bitmovin player API subtitle cue (com.bitmovin.player.api.media.subtitle.Cue).
package com.bitmovin.player.api.media.subtitle

import android.graphics.Bitmap

class Cue(
    val start: Double,
    val end: Double,
    val text: String?,
    val spannedText: String? = null,
    val html: String? = null,
    val image: Bitmap? = null,
    val id: String? = null,
    val alt: String? = null,
)
