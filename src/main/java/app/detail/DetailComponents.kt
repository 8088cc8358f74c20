package app.detail

import ads.AdErrorCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.episodes.ui.ShowDetailsPagerContent
import app.episodes.ui.TabPagerComposableLambda
import app.ui.ActionHandlerCallback
import app1001.common.domain.model.Action
import app1001.common.domain.model.Asset
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState

/** The pieces of a show's details page. */
object DetailComponents {
    /**
     * The show's tabs over their pager, the first selected: the episodes of [selectedSeason]
     * with the season picker (a tap on a thumbnail plays the episode through [onClickEpisodePlay];
     * subscribers ([hasSubscription]) may download one through [onAction]), the recommended
     * containers (a tap sends the asset's container to [onRecommendationsClick]) and the details.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun ShowDetailTabs(
        show: Show,
        tabs: List<ContentDetailsTabType>,
        hasSubscription: Boolean,
        isCompact: Boolean,
        recommendationsContainers: List<Container>,
        selectedSeason: Season,
        isSeasonSelected: Boolean,
        onSeasonSelected: (Season) -> Unit,
        onRecommendationsClick: (Container) -> Unit,
        onClickEpisodePlay: (Episode) -> Unit,
        tabIndex: Int,
        onAction: ActionHandlerCallback,
    ) {
        if (tabs.isEmpty()) return
        val pagerState = rememberPagerState(0)
        Column(Modifier.fillMaxWidth().testTag("show_detail_tabs")) {
            TabPagerComposableLambda(pagerState, tabs, Modifier.fillMaxWidth()).TabPager()
            ShowDetailsPagerContent(
                !isCompact, tabs, pagerState, selectedSeason.episodes.isEmpty(), hasSubscription, show, selectedSeason,
                onSeasonSelected, onClickEpisodePlay,
                { id -> recommendationsContainers.firstOrNull { c -> c.items.any { (it as? Asset)?.id == id } }?.let(onRecommendationsClick) },
                tabIndex, recommendationsContainers, object : AdErrorCallback {},
                if (hasSubscription) { episode -> onAction(Action.Download(episode)) } else null,
            )()
        }
    }

    /** The page's progress spinner, shown while [isVisible]. */
    @Composable
    fun VisibilityContent(isVisible: Boolean) {
        if (isVisible) CircularProgressIndicator(Modifier.testTag("detail_progress"))
    }
}
