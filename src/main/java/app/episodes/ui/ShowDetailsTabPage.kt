/*
 * Renders one page of the show details pager, choosing its content from the tab type at the page
 * index. The object is itself a composable (PagerScope, Int) function, so a pager can take it as
 * page content: the pager supplies the page number and every other input comes from the
 * constructor. Each page is a column whose width handling depends on screen width, holding, for
 * ordinals 0, 1 and 2, the season picker with episodes, premium details with container grids, or
 * the show info.
 */
package app.episodes.ui

import ads.AdErrorCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.asset.card.CardSizes
import app.asset.grid.AssetGridSection.AssetGrid
import app1001.common.domain.model.Asset
import app.seasons.SeasonComponents
import app.showdetails.ShowDetailsComponents
import app.ui.layout.wideScreenContentWidth
import app.ui.layout.wideScreenLayout
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.updateEpisodesShowTitle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope

@ExperimentalPagerApi
class ShowDetailsTabPage(
    private val tabTypes: List<ContentDetailsTabType>,
    private val season: Season,
    private val show: Show,
    private val onEpisodeClick: (Season) -> Unit,
    private val isLoggedIn: Boolean,
    private val onItemClick: (Episode) -> Unit,
    private val changedFlags: Int,
    private val isPremium: Boolean,
    private val uiState: AdErrorCallback,
    private val containers: List<Container>,
    private val onMoreClick: (String) -> Unit,
    private val onDownload: ((Episode) -> Unit)? = null,
) :  @Composable() (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        Column(
            modifier = c_2.c(Modifier, 1.0f).then(
                // Wide screens get their own layout modifier
                if (LocalConfiguration.current.screenWidthDp > 904) {
                    // Only widths strictly above 904 dp take this branch: 905 does, while 904
                    // falls to the other one.
                    Modifier.wideScreenLayout(wideScreenContentWidth())
                } else {
                    c_2.r(Modifier)
                },
            ),
        ) {
            // page must be a valid index into tabTypes, otherwise the list lookup throws.
            val tabType = tabTypes[page]
            // Page content is chosen by the tab type's position
            when (tabType.ordinal) {
                // An ordinal outside 0, 1 and 2 matches no branch, which leaves the column empty.
                0 -> {
                    SeasonComponents.seasonPicker(
                        season = season,
                        seasons = show.seasons,
                        onSeasonClick = onEpisodeClick
                    )
                    // Episodes are passed with the show's title applied through
                    // updateEpisodesShowTitle, together with the show's premium content type.
                    episodeList(
                        season.episodes.updateEpisodesShowTitle(show.title),
                        isLoggedIn,
                        onItemClick,
                        show.premiumContentType,
                        changedFlags,
                        onDownload
                    )
                }
                1 -> {
                    if (isPremium) {
                        // Only premium users see this section; when the show has no images, the
                        // Show itself is passed as the title argument.
                        val image = show.images.firstOrNull()
                        ShowDetailsComponents.showDetailsSection(
                            image ?: show,
                            show.description,
                            uiState,
                            show,
                            null,
                        )
                    }
                    containers.forEachIndexed { _, container ->
                        CardSizes.cardWidth(container.template.itemType)
                        // Each container becomes its own grid. Non-Asset items are dropped, the
                        // header is built from the container and show, and the height comes from
                        // the container template's item type. A click reports the clicked asset's
                        // id to onMoreClick.
                        AssetGrid(
                            isLoggedIn,
                            container.items.filterIsInstance<Asset>(),
                            { ContainerHeader(container, show) },
                            3,
                            CardSizes.cardHeight(container.template.itemType),
                            { onMoreClick(it.id) },
                            false,
                            changedFlags
                        )
                    }
                }
                2 -> {
                    ShowDetailsComponents.showDetailsInfo(show, uiState, null)
                }
            }
        }
    }
}
