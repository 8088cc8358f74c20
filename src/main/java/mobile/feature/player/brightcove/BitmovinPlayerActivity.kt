package mobile.feature.player.brightcove

import androidx.activity.ComponentActivity
import playercontrols.PlayerControlsViewModel

/** The player's activity: it hands its controls' actions to [viewModel]. */
open class BitmovinPlayerActivity : ComponentActivity() {
    lateinit var viewModel: PlayerControlsViewModel
}
