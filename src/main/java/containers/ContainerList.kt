/*
 * Builds one lazy column from the current containers: a header row, an optional loading row, then
 * for each container a title row and one row per asset, and finally a footer row. Because
 * containers.value is read inside the list builder, a new list value rebuilds the rows.
 */
package containers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import lowered.composeIn
import theme.LocalAppColors

/**
 * A page's containers in a list: [header] with [title] first, then each container's title and
 * items (a tap hands the item to [onAssetClick]), [loading] while there are none, [footer] last.
 * [modifier] is the list's, when given.
 */
fun ContainerList(
    containers: State<List<Container>>,
    onAssetClick: (Any?) -> Any?,
    header: @Composable (String) -> Unit,
    modifier: Modifier?,
    loading: @Composable () -> Unit,
    title: String,
    footer: @Composable () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeIn(composer, changed) {
    val colors = LocalAppColors.current
    LazyColumn((modifier ?: Modifier).fillMaxSize().testTag("container_list"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { header(title) }
        // The loading row shows only while there are no containers at all; a container with no
        // assets does not bring it back.
        if (containers.value.isEmpty()) {
            item { loading() }
        }
        containers.value.forEach { container ->
            item { Text(container.title, color = colors.onBackground, modifier = Modifier.padding(top = 8.dp)) }
            // Only Asset items get a row, and other item types in a container are skipped with no
            // placeholder.
            items(container.items.filterIsInstance<Asset>()) { asset ->
                Text(asset.title, color = colors.textSecondary, modifier = Modifier.fillMaxWidth().clickable { onAssetClick(asset) })
            }
        }
        // The footer is always the last row, even while the loading row shows.
        item { footer() }
    }
}
