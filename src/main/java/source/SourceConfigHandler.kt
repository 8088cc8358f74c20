package source

import app.store.PlaybackStore as PlaybackStateStore
import com.bitmovin.player.api.PlayerConfig
import config.ConfigProvider
import subscription2.EventEmitter as PlayerEventEmitter

/** Handles the source configurations [configProvider] supplies, as [playerConfig] sets up. */
class SourceConfigHandler(
    val eventEmitter: PlayerEventEmitter,
    val store: PlaybackStateStore,
    val configProvider: ConfigProvider,
    val playerConfig: PlayerConfig,
)
