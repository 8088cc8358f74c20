package source

import app.store.PlaybackStore
import com.bitmovin.player.api.PlayerConfig
import config.ConfigProvider
import subscription2.EventEmitter

/** Handles the source configurations [configProvider] supplies, as [playerConfig] sets up. */
class SourceConfigHandler(
    val eventEmitter: EventEmitter,
    val store: PlaybackStore,
    val configProvider: ConfigProvider,
    val playerConfig: PlayerConfig,
)
