package player.factories

import androidx.media3.exoplayer.source.SequenceableLoader
import androidx.media3.common.C
import android.util.SparseArray
import java.util.ArrayList

/**
 * Составной лоадер для последовательной загрузки с учётом типов треков.
 */
class TrackAwareLoaderSequence(
    loaders: List<SequenceableLoader>,
    loaderTrackTypes: List<List<Int>>
) : P2.n_2(loaders, loaderTrackTypes) {
    
    /**
     * Maps a track type to every loader serving it. Types that no loader declares have no key.
     */
    val loadersByTrackType: SparseArray<MutableList<P2.m_2>> = SparseArray()
    
    /**
     * Включено ли автоматическое переоценивание состояния буфера.
     */
    var reevaluationEnabled: Boolean = true
    
    init {
        // Группируем лоадеры по типам треков.
        for (loader in a) {
            // A loader is added under each track type in its b, so one loader can sit in several
            // lists.
            for (trackType in loader.b) {
                var loadersForTrackType = loadersByTrackType.get(trackType)
                if (loadersForTrackType == null) {
                    loadersForTrackType = ArrayList()
                }
                loadersForTrackType.add(loader)
                loadersByTrackType.put(trackType, loadersForTrackType)
            }
        }
    }
    
    /**
     * When disabled, the call is dropped and super.reevaluateBuffer never runs.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        if (!reevaluationEnabled) {
            return
        }
        super.reevaluateBuffer(positionUs)
    }
    
    /**
     * Возвращает максимальное значение позиции в микросекундах среди лоадеров данного типа трека.
     *
     * @param trackType Тип трека.
     * @return Максимальная позиция или TIME_UNSET (-9223372036854775807),
     * если позиция не может быть определена для данного типа трека.
     */
    fun getMaxPositionUsForTrack(trackType: Int): Long {
        // An unknown track type falls back to c() of the whole sequence.
        val loadersForTrackType = loadersByTrackType.get(trackType) ?: return c()
        
        // Long.MIN_VALUE marks that nothing has been seen yet. For example, loaders at 5000000,
        // unset and 3000000 give 5000000, while all unset gives the unset value.
        var maxPosition = Long.MIN_VALUE
        for (loader in loadersForTrackType) {
            val loaderMaxPosition = loader.c()
            if (loaderMaxPosition != C.TIME_UNSET) {
                maxPosition = maxOf(maxPosition, loaderMaxPosition)
            }
        }
        
        return if (maxPosition == Long.MIN_VALUE) C.TIME_UNSET else maxPosition
    }
    
    /**
     * Возвращает минимальную уже буферизованную позицию в микросекундах, на которую должен опираться
     * трек заданного типа.
     */
    fun getMinBufferedPositionUsForTrack(trackType: Int): Long {
        // An unknown track type falls back to the buffered position of the whole sequence.
        val loadersForTrackType = loadersByTrackType.get(trackType) ?: return getBufferedPositionUs()
        
        // Loaders reporting Long.MIN_VALUE are skipped. For example, 2000000, MIN_VALUE and
        // 4000000 give 2000000, and if none report a value the result is Long.MIN_VALUE.
        var minLoadedPosition = Long.MAX_VALUE
        for (loader in loadersForTrackType) {
            val loaderPosition = loader.getBufferedPositionUs()
            if (loaderPosition != Long.MIN_VALUE) {
                minLoadedPosition = minOf(minLoadedPosition, loaderPosition)
            }
        }
        
        return if (minLoadedPosition == Long.MAX_VALUE) Long.MIN_VALUE else minLoadedPosition
    }
}
