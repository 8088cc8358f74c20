/*
 * Renderer event carrying decoded metadata, its media period and the decoding renderer's index.
 */
package app.renderer

import androidx.media3.common.Metadata
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

data class MetadataDecoded(
    val metadata: Metadata,
    val mediaPeriodId: MediaPeriodId,
    val rendererIndex: Int,
) : RendererEvent
