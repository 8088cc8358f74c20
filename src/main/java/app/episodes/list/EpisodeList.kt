package app.episodes.list

import androidx.compose.runtime.Composable
import app.episodes.ui.episodeList
import app.seasons.SeasonComponents
import app.ui.layout.ScreenLayout
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show

/**
 * The season picker over the seasons of [show] ([selectedSeason] picked; another is sent to
 * [onSeasonClick]) and the show's episode rows from [initialIndex] on, as the show page's episodes
 * tab draws them: a tap on a thumbnail sends the episode to [onEpisodeClick]; when [isSubscribed]
 * and nothing is downloading, each row offers its download ([onDownloadClick]). Placeholders stand
 * in until [isLoaded].
 */
@Composable
fun EpisodeList(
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
    SeasonComponents.seasonPicker(selectedSeason, seasonList, onSeasonClick)
    episodeList(episodeList.drop(initialIndex), !isLoaded, onEpisodeClick, show.premiumContentType, 0, onDownloadClick.takeIf { isSubscribed && !isDownloading })
}
