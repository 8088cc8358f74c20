/*
 * Callback that reports decoded metadata and its media period as a MetadataDecoded event, tagged
 * with this forwarder's renderer index, to the sink's output.
 */
package app.renderer

import androidx.media3.common.Metadata
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import app.metadata.MetadataSink
import app.player2.AdsLoaderHolder

class MetadataForwarder(
    private val host: MetadataSink,
    private val rendererIndex: Int,
) : Function2<Metadata, MediaPeriodId, Unit> {
    override fun invoke(
        metadata: Metadata,
        mediaPeriodId: MediaPeriodId,
    ) {
        // Throws ClassCastException when the sink's output is not an AdsLoaderHolder.
        val listener = host.output as AdsLoaderHolder
        listener.report(
            5,
            MetadataDecoded(metadata, mediaPeriodId, rendererIndex),
        )
    }
}
