package quality

import app.playback.ActiveSourceResolver
import com.bitmovin.player.api.PlayerConfig
import media.MediaResolver

/** Handles the qualities of the source [sourceId] as [playerConfig] sets up. */
class QualityHandler(
    val playerConfig: PlayerConfig,
    val sourceId: String,
    val sourceProvider: ActiveSourceResolver,
    val mediaResolver: MediaResolver,
)
