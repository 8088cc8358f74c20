package epgui

import androidx.compose.runtime.Composer
import app.epg.programlist.ProgramListViewModel
import app1001.common.domain.model.cms.Page
import appgraph.ContentNavigator
import hls.ProgramGuidePage
import lowered.composeIn
import routes.RouteFunctionReference

/**
 * The EPG page in the form the graph's screens call it: hls's ProgramGuidePage with its view model
 * (null: the activity's). hls's page opens neither the player nor the channel picker (its body is
 * empty in the first commit), so the two callbacks it takes do nothing here.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProgramGuidePage(
    page: Page,
    viewModel: ProgramListViewModel?,
    navigateToDetail: RouteFunctionReference,
    contentNavigator: ContentNavigator,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) {
    if (viewModel == null) ProgramGuidePage(page, openPlayer = {}, onClickChannelPicker = {})
    else ProgramGuidePage(page, viewModel, {}, {})
}
