/*
 * Captures the show, its tab data and the tab callbacks as fields, so the content slot of
 * ShowDetailLayout can draw the detail tabs by calling invoke during composition. invoke forwards
 * all twelve fields to DetailComponents.ShowDetailTabs in the order they are declared.
 */
package app.episodes.ui

import androidx.compose.runtime.Composable
import app.detail.DetailComponents
import app.ui.ActionHandlerCallback
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container

class ShowDetailComposableLambda(
    private val show: Show,
    private val tabs: List<ContentDetailsTabType>,
    private val hasSubscription: Boolean,
    private val isCompact: Boolean,
    private val recommendationsContainers: List<Container>,
    private val selectedSeason: Season,
    private val isSeasonSelected: Boolean,
    private val onSeasonSelected: (Season) -> Unit,
    private val onRecommendationsClick: (Container) -> Unit,
    private val onClickEpisodePlay: (Episode) -> Unit,
    private val tabIndex: Int,
    private val onAction: ActionHandlerCallback
) {
    /**
     * Must run inside composition. ShowDetailLayout builds a fresh instance on each pass of its
     * content lambda, so the fields always hold that pass's values.
     */
    @Composable
    fun invoke() {
        DetailComponents.ShowDetailTabs(
            show,
            tabs,
            hasSubscription,
            isCompact,
            recommendationsContainers,
            selectedSeason,
            isSeasonSelected,
            onSeasonSelected,
            onRecommendationsClick,
            onClickEpisodePlay,
            tabIndex,
            onAction
        )
    }
}
