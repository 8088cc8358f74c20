/*
 * Draws the downloads screen and the list, grid and dialog pieces around it. DownloadsContent uses
 * viewState.selectedItem to choose between one opened show and the full list. It turns clicks into
 * DownloadsEvent values sent through processEvent. The LazyListScope and LazyGridScope extensions
 * add rows or cells to a lazy container the caller owns, and downloadItems draws each row with the
 * private DownloadRow. ErrorDialogContent is a standalone card built from string and drawable
 * resource ids.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.navigation.ComposeLambdas
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.feature.downloads.DownloadsEvent
import downloads.DownloadsViewState
import theme.LocalAppColors

/** The downloads screen: the list of downloaded shows, or the opened show's episodes. */
@Composable
fun DownloadsContent(viewState: DownloadsViewState, processEvent: (DownloadsEvent) -> Unit, scope: we.B_2) {
    // A non-null selectedItem means a show is open.
    val opened = viewState.selectedItem
    if (opened != null) {
        // The back callback sends ClearSelection, so returning to the list goes through the view
        // model's state.
        ShowDownloadsScreen(opened, { processEvent(DownloadsEvent.ClearSelection) }, {}, {}, scope)
    } else {
        // The item handed back must be a DownloadItemShow, since the cast throws for anything
        // else. Its id is sent in a Select event.
        DownloadsList(
            viewState.isLoading,
            viewState.downloads,
            { processEvent(DownloadsEvent.Select((it as DownloadItemShow).id)) },
            {},
            {},
            scope,
        )
    }
}

/** A row per downloaded show: a click opens it; its buttons play or delete it. */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.downloadItems(
    downloads: List<Any>,
    handleDownload: (Any) -> Unit,
    deleteDownload: (Any) -> Unit,
    openShowDownloads: (Any) -> Unit,
    scope: we.B_2,
) {
    // Uses the list overload of items with no key, so there is one row per element in order, and
    // rows are identified by position.
    items(downloads) { download ->
        val title = (download as? DownloadItemShow)?.title ?: download.toString()
        // Items that are not shows fall back to toString() for the title. A click on the row opens
        // the item, while its two buttons play or delete it.
        DownloadRow(title, { openShowDownloads(download) }, { handleDownload(download) }, { deleteDownload(download) })
    }
}

/**
 * The downloaded episodes under a pinned heading per season, as the code's [ComposeLambdas] (its
 * case 6) draws them: a row hands its episode to [scope], its buttons to [handleDownload] and
 * [deleteDownload].
 */
fun LazyListScope.seasonSections(
    episodesBySeason: Map<Int, List<DownloadItemEpisode>>,
    handleDownload: (DownloadItemEpisode) -> Unit,
    deleteDownload: (DownloadItemEpisode) -> Unit,
    scope: we.B_2,
) {
    // Copies the map into a LinkedHashMap, which keeps the caller's season order. Kind 6 selects
    // the season case, and invoke(this) adds its items to this list scope.
    ComposeLambdas(LinkedHashMap(episodesBySeason), handleDownload, deleteDownload, scope, 6).invoke(this)
}

@Composable
private fun DownloadRow(title: String, onClick: () -> Unit, onPlay: () -> Unit, onDelete: () -> Unit) {
    val colors = LocalAppColors.current
    // The whole row is clickable. The title's weight of 1 makes it take whatever width the two
    // buttons leave, cut to one line with an ellipsis.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = colors.onBackground, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // Play and delete are text glyphs in onBackground rather than icons, each a separate click
        // target inside the clickable row.
        TextButton(onPlay) { Text("▶", color = colors.onBackground) }
        TextButton(onDelete) { Text("✕", color = colors.onBackground) }
    }
}

/** A grid cell per item, in [itemModifier]'s shape: a click hands the item on; its title under it when [showTitles]. */
@Suppress("UNUSED_PARAMETER")
fun <T> LazyGridScope.posterItems(
    isPlaceholder: Boolean,
    items: List<T>,
    itemModifier: Modifier,
    itemHeight: Float,
    onClick: (T) -> Unit,
    showTitles: Boolean,
    maxTitleLines: Int,
) {
    // One cell per item with no key. The column's click passes the item itself to onClick.
    items(items) { item ->
        val colors = LocalAppColors.current
        Column(Modifier.clickable { onClick(item) }, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The poster area is an empty Box filled with the surface colour, so its size comes
            // entirely from itemModifier.
            Box(itemModifier.background(colors.surface))
            if (showTitles) {
                // MediaAsset items show their title, and others fall back to toString(). The text
                // is limited to maxTitleLines with an ellipsis.
                val title = (item as? MediaAsset)?.title ?: item.toString()
                Text(title, color = colors.onBackground, maxLines = maxTitleLines, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** The error dialog's card: an icon when given, the title, the message and the button that confirms. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ErrorDialogContent(titleRes: Int, messageRes: Int, iconRes: Int?, onConfirm: () -> Unit, onDismiss: () -> Unit, buttonRes: Int) {
    val colors = LocalAppColors.current
    // The card uses the theme's background colour, and the column's test tag lets UI tests find
    // the dialog.
    Surface(color = colors.background) {
        Column(Modifier.padding(24.dp).testTag("error_dialog"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The icon is drawn only when iconRes is non-null, and it has no content description.
            if (iconRes != null) Icon(painterResource(iconRes), null)
            Text(stringResource(titleRes), color = colors.onBackground)
            Text(stringResource(messageRes), color = colors.textSecondary)
            // The single button runs onConfirm and fills the card's width. Its label comes from
            // buttonRes.
            Button(onConfirm, Modifier.fillMaxWidth().testTag("error_dialog_confirm")) { Text(stringResource(buttonRes)) }
        }
    }
}
