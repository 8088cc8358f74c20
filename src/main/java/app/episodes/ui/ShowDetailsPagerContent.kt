/*
 * Wraps the show details pager arguments in an object that is itself a composable no-argument
 * function, so the whole call can be stored or passed as content and run later. Invoking it
 * forwards every stored field by name and unchanged to
 * ShowDetailsComponents.showDetailsPagerContent. All fields are read-only, so each invocation
 * renders with the values given at construction.
 */
package app.episodes.ui

import ads.AdErrorCallback
import androidx.compose.runtime.Composable
import app.showdetails.ShowDetailsComponents
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import com.google.accompanist.pager.PagerState

/**
 * onDownload defaults to null when no download handler is supplied, and that null is passed
 * through as is.
 */
class ShowDetailsPagerContent(
    private val isTablet: Boolean,
    private val tabs: List<ContentDetailsTabType>,
    private val pagerState: PagerState,
    private val isLoggedIn: Boolean,
    private val isPremium: Boolean,
    private val show: Show,
    private val season: Season,
    private val onEpisodeClick: (Season) -> Unit,
    private val onItemClick: (Episode) -> Unit,
    private val onMoreClick: (String) -> Unit,
    private val selectedTab: Int,
    private val containers: List<Container>,
    private val uiState: AdErrorCallback,
    private val onDownload: ((Episode) -> Unit)? = null,
) :  @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        ShowDetailsComponents.showDetailsPagerContent(
            isTablet = isTablet,
            tabs = tabs,
            pagerState = pagerState,
            isLoggedIn = isLoggedIn,
            isPremium = isPremium,
            show = show,
            season = season,
            onEpisodeClick = onEpisodeClick,
            onItemClick = onItemClick,
            onMoreClick = onMoreClick,
            selectedTab = selectedTab,
            containers = containers,
            uiState = uiState,
            onDownload = onDownload,
        )
    }
}
