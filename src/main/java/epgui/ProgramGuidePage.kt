package epgui

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.epg.programlist.ProgramListViewModel
import app.main.ContentNavigator
import app.strings.ContentPlay
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.createMedia
import app1001.ui.util.currentTimeMillis
import appgraph.ContentNavigator as GraphNavigator
import hls.ProgramGuidePage
import lowered.composeIn
import mobile.app.Mobile1001Activity
import routes.RouteFunctionReference

/**
 * The EPG page in the form the graph's screens call it: hls's ProgramGuidePage with its view model
 * (null: the activity's). A programme tapped opens its page through [navigateToDetail]; the
 * channel shown, tapped again, plays its programme on air now (its live stream) through the
 * activity's main view model.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProgramGuidePage(
    page: Page,
    viewModel: ProgramListViewModel?,
    navigateToDetail: RouteFunctionReference,
    contentNavigator: GraphNavigator,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) {
    val guide = viewModel ?: hiltViewModel()
    val activity = LocalContext.current as? Mobile1001Activity
    ProgramGuidePage(
        page, guide,
        openPlayer = {
            val now = currentTimeMillis()
            guide.uiState.value.programs.firstOrNull { now in it.startTime..<it.endTime }
                ?.let { activity?.viewModel?.handleEvent(ContentPlay(createMedia(it))) }
        },
        onClickChannelPicker = {},
        openProgram = { navigateToDetail.invoke(ContentNavigator.detailRoute(it)) },
    )
}
