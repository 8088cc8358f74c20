/*
 * Draws the downloads screen in Compose: a list of downloaded shows, and the episodes of one show.
 * Both functions hand the clicked show or episode straight to the caller's callbacks and hold no
 * state of their own. The two overloads at the end take a composer and changed flags and run the
 * matching composable through composeIn.
 */
package downloadsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.navigation.ComposeLambdas
import app1001.common.domain.model.download.DownloadItemShow
import appgraph.ContentNavigator
import lowered.composeIn
import theme.LocalAppColors

/** The downloaded shows: each opens on a click, plays or is deleted; a note when there are none or loading them failed. */
@Suppress("UNUSED_PARAMETER")
@JvmName("DownloadsListContentComposable")
@Composable
fun DownloadsListContent(
    isError: Boolean,
    items: List<DownloadItemShow>,
    onItemClick: (Any?) -> Unit,
    onItemPlay: (Any?) -> Unit,
    onItemDelete: (Any?) -> Unit,
    contentNavigator: ContentNavigator,
) {
    val colors = LocalAppColors.current
    LazyColumn(Modifier.fillMaxSize().padding(16.dp).testTag("downloads_list"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The error note and the empty note are separate items, so both can show above the rows.
        if (isError) item { Text(stringResource(R.string.error_generic), color = colors.error) }
        if (items.isEmpty()) item { Text(stringResource(R.string.downloads_empty), color = colors.textSecondary) }
        // Each row passes the whole show to its callbacks, not its id.
        items(items) { show ->
            Row(Modifier.clickable { onItemClick(show) }) {
                // The title carries the episode count, for example "Name (3)".
                Text("${show.title} (${show.downloadedEpisodes.size})", color = colors.onBackground, modifier = Modifier.weight(1f))
                TextButton({ onItemPlay(show) }) { Text("▶") }
                TextButton({ onItemDelete(show) }) { Text("✕") }
            }
        }
    }
}

/**
 * One downloaded show, as the code's show-downloads screen draws it: the way back to the list, then
 * its episodes by season ([ComposeLambdas]' case 6: a pinned season header over that season's
 * rows); a row plays its episode on a click, its buttons play or delete it.
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("DownloadItemContentComposable")
@Composable
fun DownloadItemContent(
    item: DownloadItemShow,
    onBack: () -> Unit,
    onItemClick: (Any?) -> Unit,
    onItemDelete: (Any?) -> Unit,
    contentNavigator: ContentNavigator,
) {
    val colors = LocalAppColors.current
    // groupBy keeps the seasons in the order they first appear in the episode list.
    val episodesBySeason = item.downloadedEpisodes.groupBy { it.seasonNumber }
    // Adapts onItemClick to the (Any?) -> Any? shape that ComposeLambdas takes for playing.
    val onPlay: (Any?) -> Any? = { onItemClick(it) }
    Column(Modifier.fillMaxSize().padding(16.dp).testTag("download_item"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onBack) { Text(item.title, color = colors.onBackground) }
        LazyColumn {
            // Invoked with this LazyListScope, so the season items it emits join this list.
            ComposeLambdas(episodesBySeason, onItemClick, onItemDelete, onPlay, 6).invoke(this)
        }
    }
}

/**
 * For callers holding a composer and changed flags; delegates to the composable of the same name.
 */
fun DownloadsListContent(
    isError: Boolean, items: List<DownloadItemShow>, onItemClick: (Any?) -> Unit, onItemPlay: (Any?) -> Unit,
    onItemDelete: (Any?) -> Unit, contentNavigator: ContentNavigator, composer: Composer, changed: Int,
) = composeIn(composer, changed) { DownloadsListContent(isError, items, onItemClick, onItemPlay, onItemDelete, contentNavigator) }

/**
 * The same bridge for the single-show view.
 */
fun DownloadItemContent(
    item: DownloadItemShow, onBack: () -> Unit, onItemClick: (Any?) -> Unit, onItemDelete: (Any?) -> Unit,
    contentNavigator: ContentNavigator, composer: Composer, changed: Int,
) = composeIn(composer, changed) { DownloadItemContent(item, onBack, onItemClick, onItemDelete, contentNavigator) }
