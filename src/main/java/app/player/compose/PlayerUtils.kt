package app.player.compose

import android.view.View
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.sp
import app.activation.ShowDetailCallbacks
import app.details.detailActionLabel
import app.ui.ActionHandlerCallback
import app.ui.image.NetworkImage
import app1001.common.domain.model.Action
import app1001.common.domain.model.Image
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Show
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.coroutines.flow.StateFlow
import theme.LocalAppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.MaterialTheme
import app.ui.compose.ComposableTimedLambda
import app.ui.compose.ComposableRecomposeLambda
import app.ui.ComposableLambdaWrapper
import app.ads.AdViewGroupHolder
import app.navigation2.ContainerPalette
import app.navigation2.SubscriptionActionSink
import androidx.compose.runtime.remember
import kotlinx.coroutines.launch
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.screen.IconContent
import app.ui.screen.SliderContent
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.player3.PlayerViewState
import androidx.compose.foundation.clickable
import playerstate.PlayerUiEvent
import kotlinx.coroutines.CoroutineScope
import sheetui.SheetComponents

@OptIn(ExperimentalMaterial3Api::class)
object PlayerUtils {
    /** Hides the player's sheet in [scope], then runs [onDismiss] once it is no longer visible. */
    @JvmStatic
    fun launchWithCompletion(scope: CoroutineScope, state: SheetState, onDismiss: () -> Any?) {
        SheetComponents.dismissSheet(onDismiss, state, scope)
    }

    /** The video: the view [factory] makes from the context, with the current caption over its bottom. */
    @Composable
    fun VideoArea(modifier: Modifier, state: PlayerViewState, factory: (Any?) -> Any?) {
        Box(modifier.testTag("player_video_area")) {
            AndroidView(factory = { factory(it) as View }, modifier = Modifier.fillMaxSize())
            state.subtitleText?.let {
                Text(it, color = Color.White, modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp))
            }
        }
    }

    /**
     * The controls over the video while they are shown: back, the title with its live badge, share and
     * the track settings above; rewind, play or pause and forward in the middle; the times and the
     * seek bar below; the skip-intro button and the up-next banner over them.
     */
    @Composable
    fun PlayerLayout(
        state: PlayerViewState,
        modifier: Modifier,
        onPlayPause: () -> Unit,
        onSettings: () -> Unit,
        onRewind: () -> Unit,
        onForward: () -> Unit,
        onShare: () -> Unit,
        onBack: () -> Unit,
        onAutoPlayToggled: (Any?) -> Unit,
        onSeek: (Any?) -> Unit,
    ) {
        Box(modifier) {
            if (state.isControlsVisible) {
                Column(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).padding(16.dp).testTag("player_controls")) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = onBack, modifier = Modifier.testTag("player_back")) { IconContent.backIcon() }
                        Text(rowTitle(state), color = Color.White)
                        VerifiedBadge(state)
                        Spacer(Modifier.weight(1f))
                        IconButton(onClick = onShare, modifier = Modifier.testTag("player_share")) { Icon(Icons.Filled.Share, null, tint = Color.White) }
                        IconButton(onClick = onSettings, modifier = Modifier.testTag("player_settings")) { IconContent.moreIcon() }
                    }
                    Row(Modifier.weight(1f).fillMaxWidth(), Arrangement.Center, Alignment.CenterVertically) {
                        IconButton(onClick = onRewind) { Icon(Icons.Filled.FastRewind, null, tint = Color.White) }
                        IconButton(onClick = onPlayPause, modifier = Modifier.testTag("player_play_pause")) {
                            Icon(if (state.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, null, tint = Color.White)
                        }
                        IconButton(onClick = onForward) { Icon(Icons.Filled.FastForward, null, tint = Color.White) }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(state.seekTimeLabel, color = Color.White, modifier = Modifier.testTag("player_position"))
                        val seekBarModifier = Modifier.weight(1f).padding(horizontal = 8.dp)
                        val position = state.sliderPosition.toFloat()
                        val duration = state.sliderRange.toFloat()
                        // A live stream shows where it is but is not sought by dragging.
                        if (state.isLive) {
                            PlainSeekBar(position, duration, onSeek, seekBarModifier, remember { MutableInteractionSource() })
                        } else {
                            SeekBar(position, duration, onSeek, seekBarModifier, remember { MutableInteractionSource() })
                        }
                        Text(state.currentTimeLabel, color = Color.White, modifier = Modifier.testTag("player_duration"))
                    }
                }
            }
            Column(Modifier.align(Alignment.BottomEnd).padding(16.dp, 72.dp), horizontalAlignment = Alignment.End) {
                PlayerOverlay(state, Modifier) { onSeek(state.themeSongEnd.toFloat()) }
                PlayerStateBanner(state, onAutoPlayToggled, Modifier)
            }
        }
    }

    /**
     * The track settings over the video: the audio tracks, the subtitle tracks (with none) and the
     * video qualities, the current one of each marked; a choice is sent to [onEvent] as
     * TrackSelected, closing them as SettingsDismissed.
     */
    @Composable
    fun SettingsSheet(state: PlayerViewState, modifier: Modifier, onEvent: (PlayerUiEvent) -> Unit) {
        Column(
            modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.9f)).padding(16.dp).verticalScroll(rememberScrollState()).testTag("player_settings_sheet"),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.weight(1f))
                IconButton(onClick = { onEvent(PlayerUiEvent.SettingsDismissed) }, modifier = Modifier.testTag("player_settings_close")) { IconContent.backIcon() }
            }
            SettingsGroup(stringResource(R.string.player_settings_audio), state.audioTracks.map { it.label ?: it.lang.orEmpty() }, state.currentAudioTrackIndex) {
                onEvent(PlayerUiEvent.TrackSelected(audioIndex = it))
            }
            SettingsGroup(
                stringResource(R.string.player_settings_subtitles),
                listOf(stringResource(R.string.player_subtitles_off)) + state.subtitleTracks.map { it.label ?: it.language.orEmpty() },
                state.selectedSubtitleTrackIndex + 1,
            ) { onEvent(PlayerUiEvent.TrackSelected(subtitleIndex = it - 1)) }
            SettingsGroup(stringResource(R.string.player_settings_quality), state.videoQualities.map { it.first }, state.currentBitrateIndex) {
                onEvent(PlayerUiEvent.TrackSelected(qualityIndex = it))
            }
        }
    }

    /** One kind of track: its [title], then its [choices], the [selected] one marked; a tap gives [onChoice] the index. */
    @Composable
    private fun SettingsGroup(title: String, choices: List<String>, selected: Int, onChoice: (Int) -> Unit) {
        if (choices.isEmpty()) return
        Text(title, color = Color.Gray, modifier = Modifier.padding(top = 8.dp))
        choices.forEachIndexed { index, choice ->
            Text(
                (if (index == selected) "✓ " else "   ") + choice,
                color = Color.White,
                modifier = Modifier.fillMaxWidth().clickable { onChoice(index) }.padding(vertical = 6.dp),
            )
        }
    }

    /** The skip-intro button while the intro plays; [onClick] skips it. */
    @Composable
    fun PlayerOverlay(state: PlayerViewState, modifier: Modifier, onClick: () -> Unit) {
        if (!state.showSkipIntro) return
        OutlinedButton(onClick = onClick, modifier = modifier.testTag("player_skip_intro")) {
            Text(stringResource(R.string.skip_intro), color = Color.White)
        }
    }

    /** The up-next banner during the credits: the seconds left before the next episode, and autoplay on or off. */
    @Composable
    fun PlayerStateBanner(state: PlayerViewState, onValueChange: (Any?) -> Unit, modifier: Modifier) {
        if (!state.showSkipNext) return
        Row(modifier.background(Color.Black.copy(alpha = 0.6f)).padding(8.dp).testTag("player_up_next"), verticalAlignment = Alignment.CenterVertically) {
            Text("${stringResource(R.string.next_up)} ${state.skipNextCountdown}", color = Color.White)
            Switch(checked = state.autoPlayNext, onCheckedChange = { onValueChange(it) })
        }
    }

    /** The live badge of a live stream. */
    @Composable
    fun VerifiedBadge(state: PlayerViewState) {
        if (!state.isLive) return
        Text(
            stringResource(R.string.player_live),
            color = Color.White,
            modifier = Modifier.padding(start = 8.dp).background(Color.Red).padding(horizontal = 4.dp),
        )
    }

    /** The title that the player's rows show: the show's, else the playing asset's, else the loaded media's name. */
    private fun rowTitle(state: PlayerViewState): String =
        state.showTitle.ifEmpty { state.media?.asset?.title.orEmpty() }.ifEmpty { state.mediaName }

    /**
     * The player's title row while its controls are shown, without the buttons that act on it:
     * the title with its live badge.
     */
    @JvmName("PlayerControlsComposable")
    @Composable
    fun PlayerControls(state: PlayerViewState, modifier: Modifier) {
        if (!state.isControlsVisible) return
        Row(modifier.testTag("player_title_row"), verticalAlignment = Alignment.CenterVertically) {
            Text(rowTitle(state), color = Color.White)
            VerifiedBadge(state)
        }
    }

    /**
     * PlayerControls as compiled code calls it: [modifier] is Modifier when bit 0 of [defaults] is
     * set; it redraws itself through ComposableLambdaWrapper's last kind.
     */
    fun PlayerControls(state: PlayerViewState, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val restart = composer.startRestartGroup(-1_063_287_433)
        val rowModifier = if (defaults and 1 != 0) Modifier else modifier
        lowered.composeIn(restart) { PlayerControls(state, rowModifier) }
        restart.endRestartGroup()?.updateScope(ComposableLambdaWrapper(state, modifier, changed, defaults, 8))
    }

    /** The position in a stream that is only watched, not sought: the track without a thumb. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PlainSeekBar(currentPosition: Float, totalDuration: Float, onSeekChanged: (Any?) -> Unit, modifier: Modifier, sliderState: MutableInteractionSource) {
        val colors = SliderDefaults.colors()
        Slider(
            value = currentPosition, onValueChange = { onSeekChanged(it) }, modifier = modifier, enabled = false,
            valueRange = 0f..totalDuration.coerceAtLeast(currentPosition), interactionSource = sliderState,
            thumb = {}, track = { SliderContent(colors, 0)(it) },
        )
    }

    /** The position in the video; dragging it seeks ([onSeekChanged] gets the new position in seconds). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SeekBar(currentPosition: Float, totalDuration: Float, onSeekChanged: (Any?) -> Unit, modifier: Modifier, sliderState: MutableInteractionSource) {
        val colors = SliderDefaults.colors()
        Slider(
            value = currentPosition, onValueChange = { onSeekChanged(it) }, modifier = modifier.testTag("player_seek_bar"),
            valueRange = 0f..totalDuration.coerceAtLeast(currentPosition), interactionSource = sliderState, colors = colors,
            track = { SliderContent(colors, 1)(it) },
        )
    }

    /**
     * The show page's tabs over its pager: one tab per [tabs] entry, the pager's page selected; a
     * tap scrolls the pager to that tab's page.
     */
    @Composable
    fun ContentTabPager(pagerState: com.google.accompanist.pager.PagerState, tabs: List<app1001.common.domain.model.ContentDetailsTabType>, modifier: Modifier) {
        if (tabs.isEmpty()) return
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        androidx.compose.material3.ScrollableTabRow(selectedTabIndex = pagerState.currentPage.coerceIn(0, tabs.size - 1), modifier = modifier.testTag("content_tabs")) {
            tabs.forEachIndexed { index, tab ->
                val label = when (tab) {
                    app1001.common.domain.model.ContentDetailsTabType.EPISODES -> R.string.tab_episodes
                    app1001.common.domain.model.ContentDetailsTabType.RECOMMENDATIONS -> R.string.more_like_this
                    app1001.common.domain.model.ContentDetailsTabType.TRAILER -> R.string.tab_trailer
                }
                androidx.compose.material3.Tab(
                    selected = index == pagerState.currentPage,
                    onClick = { scope.launch { app.episodes.ui.ScrollPagerToTab(pagerState, tabs, tab)() } },
                    text = { Text(stringResource(label)) },
                )
            }
        }
    }

    /**
     * A content's details page: back ([onBackClick]), its backdrop ([image]), title and [subtitle],
     * one button per action of [buttonActions] (each sent to [onAction]), its description, genres,
     * credits, country, release and rating lines, the ISPs whose subscribers may watch
     * ([ispNamesList]), then [content] (the show's tabs). Pulling it down asks [onRefresh]; while
     * [isLoading] a spinner stands in place of the text.
     */
    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun ContentDetailLayout(
        detailCallbacks: ShowDetailCallbacks,
        onRefresh: () -> Unit,
        onDownloadOnMobileData: () -> Unit,
        onBackClick: () -> Unit,
        isLoading: Boolean,
        isRefreshing: Boolean,
        isFavorite: Boolean,
        themeMap: Map<String, Int>,
        image: Image?,
        imageOffset: Float,
        title: String,
        subtitle: String,
        buttonActions: List<Action>,
        onAction: ActionHandlerCallback,
        description: String,
        genres: String,
        credits: String,
        country: String,
        releaseInfo: String,
        ratingInfo: String,
        content: @Composable () -> Unit,
        premiumContentType: PremiumContentType,
        onFirstStartWatch: (Int, PremiumContentType, MediaAsset) -> Unit,
        tabIndex: Int,
        show: Show,
        castStateFlow: StateFlow<Boolean>,
        isAutoPlay: Boolean,
        ispNamesList: List<String>,
    ) {
        val colors = LocalAppColors.current
        PullToRefreshBox(isRefreshing, onRefresh, Modifier.fillMaxSize().testTag("show_detail")) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Box(Modifier.fillMaxWidth().height(220.dp)) {
                    NetworkImage(image?.url.orEmpty(), title, Modifier.fillMaxSize().graphicsLayer { translationY = imageOffset })
                    IconButton(onClick = onBackClick, modifier = Modifier.testTag("show_detail_back")) { IconContent.backIcon() }
                }
                Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (isLoading) {
                        CircularProgressIndicator()
                    } else {
                        Text(title, color = colors.onBackground, fontSize = 22.sp)
                        listOf(subtitle, releaseInfo, ratingInfo).filter { it.isNotEmpty() }.takeIf { it.isNotEmpty() }?.let {
                            Text(it.joinToString(" · "), color = colors.textSecondary)
                        }
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            buttonActions.forEach { action ->
                                OutlinedButton(onClick = { onAction(action) }) { Text(detailActionLabel(action)) }
                            }
                        }
                        if (description.isNotEmpty()) Text(description, color = colors.onBackground)
                        listOf(
                            R.string.details_label_genres to genres,
                            R.string.details_label_cast to credits,
                            R.string.details_label_country to country,
                        ).forEach { (label, value) ->
                            if (value.isNotEmpty()) Text(stringResource(label) + ": " + value, color = colors.textSecondary)
                        }
                        if (ispNamesList.isNotEmpty()) Text(ispNamesList.joinToString(", "), color = colors.textSecondary)
                    }
                }
                content()
            }
        }
    }

    /** A short label in [color] (a packed Color). */
    @JvmName("LabelTextComposable")
    @Composable
    fun LabelText(text: String, modifier: Modifier, color: Long) {
        Text(text, modifier, color = Color(color.toULong()), style = MaterialTheme.typography.labelMedium)
    }

    /** LabelText as compiled code calls it: it redraws itself through ComposableTimedLambda's kind 0. */
    @Suppress("UNCHECKED_CAST")
    fun LabelText(text: String, modifier: Modifier, color: Long, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1_063_287_431)
        lowered.composeIn(restart) { LabelText(text, modifier, color) }
        restart.endRestartGroup()?.updateScope(ComposableTimedLambda(text, modifier, color, changed, 0) as (Composer, Int) -> Unit)
    }

    /** The view group that [holder] keeps for the ads, on the [palette]'s container colour; nothing while it has none. */
    @JvmName("AdViewGroupContentComposable")
    @Composable
    fun AdViewGroupContent(holder: AdViewGroupHolder, sink: SubscriptionActionSink, palette: ContainerPalette, onEvent: (Any?) -> Any?) {
        val group = holder.adViewGroup ?: return
        Box(Modifier.fillMaxWidth().background(palette.container)) {
            AndroidView(factory = { group }, modifier = Modifier.fillMaxWidth())
        }
    }

    /** AdViewGroupContent as compiled code calls it: it redraws itself through ComposableRecomposeLambda. */
    @Suppress("UNCHECKED_CAST")
    fun AdViewGroupContent(holder: AdViewGroupHolder, sink: SubscriptionActionSink, palette: ContainerPalette, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1_063_287_432)
        lowered.composeIn(restart) { AdViewGroupContent(holder, sink, palette, onEvent) }
        restart.endRestartGroup()?.updateScope(ComposableRecomposeLambda(holder, sink, palette, onEvent, changed, 0) as (Composer, Int) -> Unit)
    }
}
