// Stands in for media3's MediaChunkIterator under its R8 name, with isEnded as isEmpty.
package T2

import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator

interface p : MediaChunkIterator {
    fun isEmpty(): Boolean

    override fun isEnded(): Boolean = isEmpty()

    override fun getDataSpec(): DataSpec = throw NoSuchElementException()

    override fun reset() {}
}
