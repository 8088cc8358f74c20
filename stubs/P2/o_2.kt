// Stands in for media3's CompositeSequenceableLoaderFactory (b = create, g = empty) under its R8 name.
package P2

import androidx.media3.exoplayer.source.CompositeSequenceableLoaderFactory
import androidx.media3.exoplayer.source.SequenceableLoader

/**
 * Sends create and empty to b and g; the vararg form gives each loader an empty track-type list.
 */
interface o_2 : CompositeSequenceableLoaderFactory {
    fun b(loaders: List<SequenceableLoader>, loaderTrackTypes: List<List<Int>>): SequenceableLoader

    fun g(): SequenceableLoader

    override fun create(loaders: List<SequenceableLoader>, loaderTrackTypes: List<List<Int>>): SequenceableLoader =
        b(loaders, loaderTrackTypes)

    override fun empty(): SequenceableLoader = g()

    @Deprecated("Use create")
    override fun createCompositeSequenceableLoader(vararg loaders: SequenceableLoader): SequenceableLoader =
        b(loaders.toList(), loaders.map { emptyList() })
}
