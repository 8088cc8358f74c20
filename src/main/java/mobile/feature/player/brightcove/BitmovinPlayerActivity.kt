package mobile.feature.player.brightcove

import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import app1001.common.domain.model.rating.Rating
import app1001.common.domain.model.rating.RatingStatus
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callbacks.CallbackAdapter
import app.ui.screen.EventAction
import app.ui.screen.ValueEventAction
import interaction.InteractorHolder
import app.cast.CastDelegate
import app.cast.CoroutineBlock
import app.continuation.ContentFacade
import app.di.factory.BaseApplication
import app.player.compose.PlayerUtils
import app.player3.CastFlowLifecycleStarter
import app.player3.DeleteSurroundingCommand
import app.player3.EditCommand
import app.player3.FullscreenLambda
import app.player3.LifecycleCreatedLauncher
import app.player3.PlayerEventsCollector
import app.player3.PlayerStoreFactory
import app.player3.PlayerViewModel
import app.player3.PlayerViewState
import app.player3.SetSelectionCommand
import app.player3.VolumeLambda
import app.strings.AppStrings
import app.util2.AppUtils
import com.bitmovin.player.PlayerView
import context.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import playercontrols.PlayerControlsViewModel
import playerscreen.NavigationRequest
import playerstate.PlayerOverlayState
import playerstate.PlayerUiEvent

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

    /** The player screen's view model comes from the app component; its saved state holds the launch extras. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PlayerViewModelFactory((application as BaseApplication).component, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are set from the app component before the activity's own creation runs.
        val component = (application as BaseApplication).component
        stringResourceProvider = AppStrings(AppContext(component.module.application))
        getStarzplayContentToken = ContentFacade(component.createSearchFacade(), 5)
        super.onCreate(savedInstanceState)
        playerViewModel = B3.i_2(PlayerViewModel::class, EditCommand(this, 2), EditCommand(this, 1), EditCommand(this, 3)).value
        lifecycleScope.launch { LifecycleCreatedLauncher(this@BitmovinPlayerActivity).launch() }
        lifecycleScope.launch { CoroutineBlock(castDelegate, null)(this) }
        lifecycleScope.launch { CastFlowLifecycleStarter(this@BitmovinPlayerActivity).start() }
        // The view model's effects: closing the screen, going to a destination.
        val navigate = CallbackAdapter(1, this, BitmovinPlayerActivity::class.java, "navigate", "navigate(Lplayerscreen/NavigationRequest;)V", 0, 0)
        lifecycleScope.launch { PlayerEventsCollector(this@BitmovinPlayerActivity, navigate)() }
        setContent { PlayerScreen() }
    }

    /** Leaving the screen (back, or another app in front) keeps the position the content reached. */
    override fun onStop() {
        super.onStop()
        if (playerViewModel.overlayState.value is PlayerOverlayState.Content) playerViewModel.onEvent(PlayerUiEvent.SaveProgress)
    }

    /** Opens [request]'s destination, a link, in the app. */
    fun navigate(request: NavigationRequest) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.destination)).setPackage(packageName))
    }

    /** The video with the controls over it, and the loading, error and offline overlays. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun PlayerScreen() {
        // collectAsState's state is a MutableState; the effects below read it as one.
        val state = playerViewModel.viewState.collectAsState() as MutableState<PlayerViewState>
        val overlay by playerViewModel.overlayState.collectAsState()
        val audioManager = remember { getSystemService(AudioManager::class.java)!! }
        val savedVolume = remember { mutableIntStateOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) }
        LaunchedEffect(state.value.videoPlaying) {
            (FullscreenLambda(this@BitmovinPlayerActivity, state, null) as suspend CoroutineScope.() -> Unit)()
        }
        LaunchedEffect(state.value.adMute, state.value.adPlaying) {
            (VolumeLambda(audioManager, state, savedVolume, null) as suspend CoroutineScope.() -> Unit)()
        }
        if (state.value.isControlsVisible) {
            LaunchedEffect(Unit) { PlayerStoreFactory(playerViewModel)() }
        }
        Box(
            Modifier.fillMaxSize().background(Color.Black)
                .pointerInput(Unit) { DeleteSurroundingCommand(this@BitmovinPlayerActivity)(this) },
        ) {
            PlayerUtils.VideoArea(Modifier.fillMaxSize(), state.value, SetSelectionCommand(this@BitmovinPlayerActivity, 0))
            // The primary action, share and the autoplay switch reach the view model through the
            // screen's own actions (EventAction, ValueEventAction) and its onEvent reference.
            val interactor = remember {
                InteractorHolder(
                    app.playback.CallbackAdapter(1, playerViewModel, PlayerViewModel::class.java, "onEvent", "onEvent(Lplayerstate/PlayerUiEvent;)V", 0, 21),
                )
            }
            // While an ad plays, its own controls stand in for the content's.
            if (!state.value.adVisible) PlayerUtils.PlayerLayout(
                state.value, Modifier.fillMaxSize(),
                EventAction(interactor, 0),
                { playerViewModel.onEvent(PlayerUiEvent.SettingsOpened) },
                { playerViewModel.onEvent(PlayerUiEvent.Rewind) },
                { playerViewModel.onEvent(PlayerUiEvent.Forward) },
                EventAction(interactor, 3),
                // Leaving keeps the progress first, as the screen's save action (EventAction 4) does.
                { EventAction(interactor, 4)(); playerViewModel.onEvent(PlayerUiEvent.BackPressed) },
                ValueEventAction(interactor, 0),
                { playerViewModel.onEvent(PlayerUiEvent.Seek((it as Float).toDouble())) },
            )
            AppUtils.adControls(Modifier.testTag("player_ad_controls"), state.value) {
                playerViewModel.uiState.update { it.copy(adMute = !it.adMute) }
            }
            if (state.value.isSettingsVisible) {
                PlayerUtils.SettingsSheet(state.value, Modifier.align(Alignment.BottomCenter)) { playerViewModel.onEvent(it) }
            }
            RatingPrompt()
            when (overlay) {
                PlayerOverlayState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                PlayerOverlayState.Error -> MessageOverlay(Modifier.fillMaxSize(), getString(R.string.error_generic))
                PlayerOverlayState.BehindLiveWindowError -> MessageOverlay(Modifier.fillMaxSize(), getString(R.string.player_behind_live_window))
                PlayerOverlayState.Offline -> MessageOverlay(Modifier.fillMaxSize(), getString(R.string.player_offline))
                is PlayerOverlayState.Content -> Unit
            }
        }
    }

    /** Asks for a rating of the content watched, once the view model's rating controller asks for one; the answer goes to the account. */
    @Composable
    fun RatingPrompt() {
        val controller = playerViewModel.contentRatingController
        val asset = controller.ratingRequest.collectAsState().value ?: return
        val answer = { status: RatingStatus, score: Int ->
            controller.ratingRequest.value = null
            lifecycleScope.launch { controller.submitRating(asset.id, Rating(status, score)) }
            Unit
        }
        AlertDialog(
            onDismissRequest = { controller.ratingRequest.value = null },
            title = { Text(getString(R.string.player_rating_title, asset.title)) },
            confirmButton = { TextButton(onClick = { answer(RatingStatus.LIKE, 1) }) { Text(getString(R.string.player_rating_like)) } },
            dismissButton = { TextButton(onClick = { answer(RatingStatus.DISLIKE, 0) }) { Text(getString(R.string.player_rating_dislike)) } },
        )
    }

    /** [text] over the whole screen, in place of the video. */
    @Composable
    fun MessageOverlay(modifier: Modifier, text: String) {
        Box(modifier.background(Color.Black).testTag("player_message"), contentAlignment = Alignment.Center) {
            Text(text, color = Color.White)
        }
    }

    /** MessageOverlay in compiled form: flags and composer first, then the arguments in reverse. */
    fun MessageOverlay(changed: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier, text: String) =
        lowered.composeIn(composer, changed) { MessageOverlay(modifier, text) }

    companion object {
        /** Window flags that change nothing. */
        const val NO_FLAGS = 0
    }
}
