package ads

import android.content.Context
import app.store.PlayerStateStore
import com.bitmovin.player.api.PlayerConfig

/** Plays the ads in [context] as [playerConfig] sets up, reading [store] and sending through [adPlaybackEventSender]. */
class AdPlayer(
    val context: Context,
    val playerConfig: PlayerConfig,
    val store: PlayerStateStore,
    val adPlaybackEventSender: AdPlaybackEventSender,
)
