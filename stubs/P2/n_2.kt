// Stands in for media3's CompositeSequenceableLoader under its R8 name: an open class that hands every call on to the real (final) one.
package P2

import androidx.media3.exoplayer.LoadingInfo
import androidx.media3.exoplayer.source.CompositeSequenceableLoader
import androidx.media3.exoplayer.source.SequenceableLoader

open class n_2(loaders: List<SequenceableLoader>, loaderTrackTypes: List<List<Int>>) : SequenceableLoader {
    private val delegate = CompositeSequenceableLoader(loaders, loaderTrackTypes)

    /** The loaders with the track types each serves. */
    val a: List<m_2> = loaders.mapIndexed { index, loader -> m_2(loader, loaderTrackTypes[index]) }

    /** The next load position, in microseconds. */
    fun c(): Long = nextLoadPositionUs

    override fun getBufferedPositionUs(): Long = delegate.bufferedPositionUs

    override fun getNextLoadPositionUs(): Long = delegate.nextLoadPositionUs

    override fun continueLoading(loadingInfo: LoadingInfo): Boolean = delegate.continueLoading(loadingInfo)

    override fun isLoading(): Boolean = delegate.isLoading

    override fun reevaluateBuffer(positionUs: Long) = delegate.reevaluateBuffer(positionUs)
}
