package app1001.ui.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.download.DownloadItemEpisode
import lowered.composeIn
import theme.LocalAppColors

/**
 * One downloaded episode of a show's downloads list: a click on the row runs [onOpen]; its
 * download-state button hands the episode to [onDownloadAction], its delete button to [onDelete].
 * [labelWidth] is the width, in dp, of the episode's season and number column.
 */
@JvmName("DownloadItemRowComposable")
@Composable
fun DownloadItemRow(
    episode: DownloadItemEpisode,
    labelWidth: Int,
    onDownloadAction: (Any?) -> Any?,
    onOpen: () -> Unit,
    onDelete: (Any?) -> Any?,
) {
    val colors = LocalAppColors.current
    Row(Modifier.fillMaxWidth().clickable { onOpen() }.testTag("download_episode_${episode.episodeId}")) {
        Text("S${episode.seasonNumber} E${episode.episodeNumber}", color = colors.textSecondary, modifier = Modifier.width(labelWidth.dp))
        Column(Modifier.weight(1f)) {
            Text(episode.episodeTitle, color = colors.onBackground)
            Text("${episode.size / (1024 * 1024)} MB", color = colors.textSecondary)
        }
        TextButton({ onDownloadAction(episode) }) { Text(episode.downloadState.name, color = colors.onBackground) }
        TextButton({ onDelete(episode) }) { Text("✕", color = colors.onBackground) }
    }
}

fun DownloadItemRow(
    episode: DownloadItemEpisode, labelWidth: Int, onDownloadAction: (Any?) -> Any?, onOpen: () -> Unit,
    onDelete: (Any?) -> Any?, composer: Composer, changed: Int,
) = composeIn(composer, changed) { DownloadItemRow(episode, labelWidth, onDownloadAction, onOpen, onDelete) }
