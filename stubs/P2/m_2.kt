// Stands in for media3's CompositeSequenceableLoader.SequenceableLoaderWithTrackTypes (a loader with the track types it serves) under its R8 name.
package P2

import androidx.media3.exoplayer.LoadingInfo
import androidx.media3.exoplayer.source.SequenceableLoader

class m_2(private val loader: SequenceableLoader, trackTypes: List<Int>) : SequenceableLoader {
    /** The track types the loader serves. */
    val b: List<Int> = trackTypes.toList()

    /** The next load position, in microseconds. */
    fun c(): Long = nextLoadPositionUs

    override fun getBufferedPositionUs(): Long = loader.bufferedPositionUs

    override fun getNextLoadPositionUs(): Long = loader.nextLoadPositionUs

    override fun continueLoading(loadingInfo: LoadingInfo): Boolean = loader.continueLoading(loadingInfo)

    override fun isLoading(): Boolean = loader.isLoading

    override fun reevaluateBuffer(positionUs: Long) = loader.reevaluateBuffer(positionUs)
}
