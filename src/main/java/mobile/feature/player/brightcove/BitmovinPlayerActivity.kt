package mobile.feature.player.brightcove

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import app.cast.CastDelegate
import app.continuation.ContentFacade
import app.player3.PlayerViewModel
import app.strings.AppStrings
import com.bitmovin.player.PlayerView
import playercontrols.PlayerControlsViewModel

/** The player's activity: it hands its controls' actions to [viewModel]. */
open class BitmovinPlayerActivity : ComponentActivity() {
    lateinit var viewModel: PlayerControlsViewModel

    /** The player screen's view model: it plays the media the activity was opened with. */
    lateinit var playerViewModel: PlayerViewModel

    /** The texts the Cast metadata of a media is written with. */
    lateinit var stringResourceProvider: AppStrings

    /** Looks up the content token of a protected stream (protection scheme, pid) at the licence service. */
    lateinit var getStarzplayContentToken: ContentFacade

    /** The view the video is shown in; [playerViewModel]'s player is bound to it. */
    val playerView: PlayerView by lazy { PlayerView(this) }

    /** The view that holds the player's controls. */
    val playerMediaControlView: ComposeView by lazy { ComposeView(this) }

    /** Casts the media to a connected receiver and follows the Cast state. */
    val castDelegate: CastDelegate by lazy { CastDelegate(this) }

    companion object {
        /** Window flags that change nothing. */
        const val NO_FLAGS = 0
    }
}
