package app.showdetails

import ads.AdErrorCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.episodes.ui.ShowDetailsTabPage
import app.ui.image.NetworkImage
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Image
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import theme.LocalAppColors

/** The sections of a show's details page. */
object ShowDetailsComponents {
    /**
     * A section headed by [title] (an image of the show, or the show itself, whose title shows),
     * with [subtitle] below it.
     */
    @Composable
    fun showDetailsSection(title: Any, subtitle: String?, uiState: AdErrorCallback, show: Show, modifier: Modifier?) {
        val colors = LocalAppColors.current
        Column(modifier ?: Modifier.fillMaxWidth()) {
            if (title is Image) {
                NetworkImage(url = title.url, contentDescription = show.title, modifier = Modifier.fillMaxWidth().height(180.dp))
            } else {
                Text(show.title, color = colors.onBackground, fontSize = 20.sp)
            }
            if (!subtitle.isNullOrEmpty()) Text(subtitle, color = colors.textSecondary)
        }
    }

    /** The show's description, genres and credits. */
    @Composable
    fun showDetailsInfo(show: Show, uiState: AdErrorCallback, modifier: Modifier?) {
        val colors = LocalAppColors.current
        Column(modifier ?: Modifier.fillMaxWidth().padding(16.dp)) {
            Text(show.description, color = colors.onBackground)
            if (show.genres.isNotEmpty()) Text(show.genres.joinToString { it.name }, color = colors.textSecondary)
            if (show.casts.isNotEmpty()) Text(show.casts.take(5).joinToString(", "), color = colors.textSecondary)
        }
    }

    /**
     * The show's tab pages ([tabs], one page each, [pagerState] holding the current one), each
     * drawn by [ShowDetailsTabPage]; [onDownload], when given, offers each episode's download.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun showDetailsPagerContent(
        isTablet: Boolean,
        tabs: List<ContentDetailsTabType>,
        pagerState: PagerState,
        isLoggedIn: Boolean,
        isPremium: Boolean,
        show: Show,
        season: Season,
        onEpisodeClick: (Season) -> Unit,
        onItemClick: (Episode) -> Unit,
        onMoreClick: (String) -> Unit,
        selectedTab: Int,
        containers: List<Container>,
        uiState: AdErrorCallback,
        onDownload: ((Episode) -> Unit)? = null,
    ) {
        val page = ShowDetailsTabPage(tabs, season, show, onEpisodeClick, isLoggedIn, onItemClick, 0, isPremium, uiState, containers, onMoreClick, onDownload)
        // called on the class, whose invoke the compiler makes composable, not through the pager's function type
        HorizontalPager(count = tabs.size, state = pagerState) { index -> page(this, index) }
    }
}
