/*
 * Bundles the configuration of one source with the translator, the repository and the id storage
 * that are passed in, resolving the configuration once at construction.
 */
package audio

import com.bitmovin.player.api.source.SourceConfig
import app.offline.OfflineContentRepository
import app.playback.ActiveSourceResolver
import app.playback.PlayerSource
import translator.AudioQualityTranslator

internal class SourceAudioHolder(
    sourceId: String,
    sourceProvider: ActiveSourceResolver,
    audioQualityTranslator: AudioQualityTranslator,
    deficiencyService: OfflineContentRepository,
    audioTrackIdStorage: AudioTrackIdStorage,
) {
    /**
     * Throws if the lookup does not give a PlayerSource, null included, so the source id must
     * already be registered.
     */
    val sourceConfig: SourceConfig = (sourceProvider
        .getSourceById(sourceId) as PlayerSource)
        .config

    val audioQualityTranslator = audioQualityTranslator
    val deficiencyService = deficiencyService
    val audioTrackIdStorage = audioTrackIdStorage
}
