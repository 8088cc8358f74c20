// Stands in for the Bitmovin player API source options (com.bitmovin.player.api.source.SourceOptions).
package com.bitmovin.player.api.source

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SourceOptions(
    val startOffset: Double? = null,
    val startOffsetTimelineReference: TimelineReferencePoint? = null,
    val persistentPoster: Boolean? = null,
) : Parcelable
