package app.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.details.detailActionLabel
import app.episodes.list.EpisodeList
import app.ui.ActionHandlerCallback
import app.ui.layout.ScreenLayout
import app1001.common.domain.model.Action
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import theme.LocalAppColors

/** The pieces of a show's details page. */
object DetailComponents {
    /**
     * The show's tabs, [tabIndex] selected first: the episodes of [selectedSeason] with the
     * season picker (a tap plays the episode through [onClickEpisodePlay]; subscribers
     * ([hasSubscription]) may download one through [onAction]), the recommended containers (a tap
     * sends the container to [onRecommendationsClick]) and the trailer (sent to [onAction]).
     */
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
        var selected by remember(tabIndex, tabs) { mutableIntStateOf(tabIndex.coerceIn(0, tabs.size - 1)) }
        Column(Modifier.fillMaxWidth().testTag("show_detail_tabs")) {
            TabRow(selectedTabIndex = selected) {
                tabs.forEachIndexed { index, tab ->
                    Tab(selected = index == selected, onClick = { selected = index }, text = { Text(stringResource(tabLabel(tab))) })
                }
            }
            when (tabs[selected]) {
                ContentDetailsTabType.EPISODES -> EpisodeList(
                    show, selectedSeason.episodes, true, false, show.seasons, selectedSeason, hasSubscription,
                    onClickEpisodePlay, onSeasonSelected, { onAction(Action.Download(it)) }, 0,
                    if (isCompact) ScreenLayout.COMPACT else ScreenLayout.WIDE,
                )
                ContentDetailsTabType.RECOMMENDATIONS -> recommendationsContainers.forEach { container ->
                    Text(
                        container.title,
                        color = LocalAppColors.current.onBackground,
                        modifier = Modifier.fillMaxWidth().clickable { onRecommendationsClick(container) }.padding(8.dp)
                    )
                }
                ContentDetailsTabType.TRAILER -> {
                    val trailer = Action.PlayTrailer(show, show.trailer.isNotEmpty())
                    OutlinedButton(onClick = { onAction(trailer) }, enabled = trailer.isEnabled) { Text(detailActionLabel(trailer)) }
                }
            }
        }
    }

    /** The page's progress spinner, shown while [isVisible]. */
    @Composable
    fun VisibilityContent(isVisible: Boolean) {
        if (isVisible) CircularProgressIndicator(Modifier.testTag("detail_progress"))
    }

    /** The label of a show page's tab. */
    fun tabLabel(tab: ContentDetailsTabType): Int = when (tab) {
        ContentDetailsTabType.EPISODES -> app.R.string.tab_episodes
        ContentDetailsTabType.RECOMMENDATIONS -> app.R.string.more_like_this
        ContentDetailsTabType.TRAILER -> app.R.string.tab_trailer
    }
}
