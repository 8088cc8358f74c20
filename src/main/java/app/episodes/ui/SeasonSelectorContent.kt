package app.episodes.ui

import androidx.compose.runtime.Composable
import app.episodes.list.EpisodeList
import app.ui.layout.ScreenLayout
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show

/**
 * Shows the episodes of the selected season together with the season picker.
 *
 * @param onEpisodeClick Called when the user taps an episode row.
 * @param onSeasonClick  Called when the user selects a different season.
 */
@Composable
fun SeasonSelectorContent(
    show: Show,
    episodeList: List<Episode>,
    isLoaded: Boolean,
    isDownloading: Boolean,
    seasonList: List<Season>,
    selectedSeason: Season,
    isSubscribed: Boolean,
    onEpisodeClick: (Episode) -> Unit,
    onSeasonClick: (Season) -> Unit,
    onDownloadClick: (Episode) -> Unit,
    initialIndex: Int,
    layout: ScreenLayout,
) {
    // Arguments are forwarded by position, so their order must match EpisodeList's parameters;
    // swapping two of one type, such as the Boolean flags, still compiles.
    EpisodeList(
        show,
        episodeList,
        isLoaded,
        isDownloading,
        seasonList,
        selectedSeason,
        isSubscribed,
        onEpisodeClick,
        onSeasonClick,
        onDownloadClick,
        initialIndex,
        layout,
    )
}
