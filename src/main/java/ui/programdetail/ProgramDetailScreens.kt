/*
 * ProgramDetailScreen collects the view model's UI, player and premium-content state, sends a Load
 * event for each channelId, and wraps a ProgramActionHandler in an action dispatcher. It then
 * hands all of this to the stateless ProgramDetailContent. That composable derives display strings
 * from the Program and passes them, along with backdrop and container-list slot lambdas, to
 * DetailsScreenTemplate. Several values change role on the way: isCastVisible becomes isPlaying,
 * which gates the containers, and channelId becomes changedFlags.
 */
package ui.programdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app1001.common.domain.model.Action
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app1001.common.domain.model.Media
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.feature.contentdetail.program.ProgramDetailEvent
import app.actions.ActionDispatcher
import app.action.createActionDispatcher
import app.details.DetailsScreenTemplate
import app.ui.common.castNames
import app.ui.common.directorNames
import app.ui.common.producerNames
import app.ui.common.providerName
import app.main.ImageSelector
import app.programdetails.ProgramDetailsViewModel
import kotlinx.coroutines.flow.StateFlow
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Renders the program detail screen content: backdrop, metadata and the related containers.
 */
@Composable
fun ProgramDetailContent(
    colorsMap: Map<String, Int?>,
    channel: Channel,
    program: Program,
    isReplay: Boolean,
    showSubscribe: Boolean,
    isPlaying: Boolean,
    containers: List<Container>,
    relatedAssets: List<Action>,
    bottomSheetState: ActionDispatcher,
    onSelect: (Asset) -> Unit,
    onSubscribe: () -> Unit,
    onShare: () -> Unit,
    changedFlags: Int,
    logFirstStartWatchEvent: (Int, PremiumContentType, MediaAsset) -> Unit,
    castStateFlow: StateFlow<*>,
    isCastAvailable: Boolean,
    bannerItems: List<MediaAsset>
) {
    // This uses the same selector and image type as ChannelBackdrop, but applied to the program's
    // images rather than the channel's.
    val imageUrl = ImageSelector.select(program.images, Image.Type.BackdropClean)
    val liveProgress = program.liveProgress
    val title = program.title
    // "H:mm" is a 24-hour format without a leading zero on the hour. A program from 09:05 to 21:30
    // shows as "9:05 - 21:30", in the device's default time zone.
    val dateFormat = SimpleDateFormat("H:mm", Locale.ROOT)
    val airingTime = "${dateFormat.format(program.startTime)} - ${dateFormat.format(program.endTime)}"
    val description = program.description
    val directors = program.directorNames()
    val producers = program.producerNames()
    val country = program.country
    val provider = program.providerName()
    val cast = program.castNames()
    val premiumContentType = program.premiumContentType
    // Both helpers are plain objects rebuilt on every recomposition. They only draw when the
    // template invokes the slot lambdas below.
    val channelBackdrop = ChannelBackdrop(channel = channel)
    // isPlaying decides whether any containers appear, and isReplay is what ContainerList receives
    // as isTablet.
    val containerList = ContainerList(
        showContainers = isPlaying,
        containers = containers,
        isTablet = isReplay,
        onAssetSelected = onSelect,
        changedFlags = changedFlags
    )

    // The call sign is always null and showBingeViewTeneT is always false. isReplay also drives
    // isBingeViewEnabled. The channelBackdrop lambda forwards its BoxScope receiver, which
    // ChannelBackdrop needs for alignment.
    DetailsScreenTemplate(
        onSubscribe = onSubscribe,
        onShare = onShare,
        callSignResourceId = null,
        callSignDescription = null,
        showSubscribe = showSubscribe,
        isBingeViewEnabled = isReplay,
        showBingeViewTeneT = false,
        colorsMap = colorsMap,
        imageUrl = imageUrl,
        liveProgress = liveProgress,
        channelBackdrop = { channelBackdrop(this) },
        title = title,
        airingTime = airingTime,
        actions = relatedAssets,
        bottomSheetState = bottomSheetState,
        description = description,
        directors = directors,
        producers = producers,
        country = country,
        provider = provider,
        cast = cast,
        containerList = { containerList() },
        premiumContentType = premiumContentType,
        logFirstStartWatchEvent = logFirstStartWatchEvent,
        changedFlags = changedFlags,
        program = program,
        castStateFlow = castStateFlow,
        isCastAvailable = isCastAvailable,
        bannerItems = bannerItems
    )
}

/**
 * Stateful program detail screen that observes the [ProgramDetailsViewModel] and
 * routes the detail actions to the given callbacks.
 */
@Composable
fun ProgramDetailScreen(
    viewModel: ProgramDetailsViewModel,
    onShare: () -> Unit,
    onSelect: (Asset) -> Unit,
    onPlayMedia: (Media) -> Unit,
    onSubscribe: () -> Unit,
    onExternalPlay: (ContentProviderMetadata) -> Unit,
    isCastVisible: Boolean,
    channelId: Int,
    onLoginChanged: (Boolean) -> Unit,
    onRestrictedPlay: (MediaAsset) -> Unit,
    castStateFlow: StateFlow<*>
) {
    val context = LocalContext.current
    // This scope is cancelled when the screen leaves the composition. Any work
    // createActionDispatcher starts in it therefore ends with the screen.
    val scope = rememberCoroutineScope()
    // The UI and player states stop collecting while the lifecycle is below STARTED. Premium
    // content uses plain collectAsState and keeps collecting regardless of lifecycle.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val playerUiState by viewModel.playerState.collectAsStateWithLifecycle()
    val premiumContentState by viewModel.premiumContent.collectAsState()
    val processEvent = viewModel::processEvent

    // Trigger event processing when channelId changes
    LaunchedEffect(channelId) {
        // This runs once on first composition and again whenever channelId changes, cancelling the
        // previous run. The Load event itself carries no channelId.
        processEvent(ProgramDetailEvent.Load)
    }

    // The handler and dispatcher are not remembered, so a new pair is created on each
    // recomposition. The share button sends ProgramDetailEvent.Share to the view model. channelId
    // is passed on as changedFlags.
    ProgramDetailContent(
        colorsMap = uiState.content.colorsMap,
        channel = uiState.channel,
        program = uiState.program,
        isReplay = uiState.isReplay,
        showSubscribe = uiState.showSubscribe,
        isPlaying = isCastVisible,
        containers = uiState.content.containerList,
        relatedAssets = playerUiState.actions,
        bottomSheetState = createActionDispatcher(
            scope,
            ProgramActionHandler(
                onLoginChanged = onLoginChanged,
                onPlayMedia = onPlayMedia,
                onSubscribe = onSubscribe,
                context = context,
                onExternalPlay = onExternalPlay,
                onRestrictedPlay = onRestrictedPlay,
                viewModel = viewModel
            )
        ),
        onSelect = onSelect,
        onSubscribe = onSubscribe,
        onShare = { processEvent(ProgramDetailEvent.Share) },
        changedFlags = channelId,
        logFirstStartWatchEvent = viewModel::logFirstStartWatchEvent,
        castStateFlow = castStateFlow,
        isCastAvailable = premiumContentState.isEnabled,
        bannerItems = premiumContentState.items
    )
}
