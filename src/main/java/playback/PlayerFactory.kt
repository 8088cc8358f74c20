package playback

import android.content.Context
import com.bitmovin.player.api.PlayerConfig

/** Makes players in [context] from [playerConfig]. */
class PlayerFactory(val context: Context, val playerConfig: PlayerConfig)
