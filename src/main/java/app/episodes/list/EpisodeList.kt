package app.episodes.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.layout.ScreenLayout
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import theme.LocalAppColors

/**
 * The seasons of [show] (a tap on one other than [selectedSeason] sends it to [onSeasonClick]) and
 * the episodes of the selected season, from [initialIndex] on: a tap on a row sends it to
 * [onEpisodeClick]; when [isSubscribed] and nothing is downloading, each row offers a download
 * ([onDownloadClick]). Nothing shows until [isLoaded].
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
    if (!isLoaded) return
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().testTag("episode_list_" + show.id), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            seasonList.forEach { season ->
                TextButton(onClick = { if (season.id != selectedSeason.id) onSeasonClick(season) }) {
                    Text(stringResource(app.R.string.season, season.seasonNumber.toString()))
                }
            }
        }
        episodeList.drop(initialIndex).forEach { episode ->
            Row(Modifier.fillMaxWidth().clickable { onEpisodeClick(episode) }.padding(if (layout == ScreenLayout.WIDE) 16.dp else 8.dp)) {
                Text(episode.title, color = colors.onBackground, modifier = Modifier.weight(1f))
                if (isSubscribed && !isDownloading) {
                    TextButton(onClick = { onDownloadClick(episode) }) { Text(stringResource(app.R.string.details_action_download)) }
                }
            }
        }
    }
}
