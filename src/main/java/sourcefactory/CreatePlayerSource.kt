package sourcefactory

import app.playback.PlayerSource
import com.bitmovin.player.api.source.SourceConfig
import subscription2.EventEmitter
import java.util.UUID

/** A new source for [sourceConfig], with an id of its own and its own emitter. */
fun createPlayerSource(sourceConfig: SourceConfig): PlayerSource =
    PlayerSource(UUID.randomUUID().toString(), sourceConfig, EventEmitter())
