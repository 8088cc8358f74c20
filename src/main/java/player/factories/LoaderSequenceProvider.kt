package player.factories

import androidx.media3.exoplayer.source.SequenceableLoader
import app.playback.ConfigService

/**
 * Поставщик последовательностей лоадеров для учета типов треков.
 */
class LoaderSequenceProvider(
    val configService: ConfigService
) : P2.o_2 {
    
    /**
     * Последняя созданная последовательность.
     * Устанавливается каждый раз, когда создаётся новая последовательность.
     */
    var lastSequence: TrackAwareLoaderSequence? = null
    
    /**
     * The flag is read from the config only here, at creation, so later config changes do not
     * reach a sequence already built.
     */
    override fun b(
        loaders: List<SequenceableLoader>,
        loaderTrackTypes: List<List<Int>>
    ): SequenceableLoader {
        val sequence = TrackAwareLoaderSequence(loaders, loaderTrackTypes)
        // Переоцениваем буфер лоадеров, только если это включено в конфигурации.
        sequence.reevaluationEnabled = configService.config.bufferSettings.reevaluateBufferEnabled
        this.lastSequence = sequence
        return sequence
    }
    
    override fun g(): SequenceableLoader {
        // With no loaders, every per-track lookup falls back to the whole-sequence value.
        val emptySequence = TrackAwareLoaderSequence(emptyList(), emptyList())
        
        // Переоцениваем буфер лоадеров, только если это включено в конфигурации.
        emptySequence.reevaluationEnabled = configService.config.bufferSettings.reevaluateBufferEnabled
        this.lastSequence = emptySequence
        return emptySequence
    }
}
