/*
 * Builds an options sheet's body through composeIn: a full-width list of the items as tappable
 * text rows, followed by a close button.
 */
package sheetui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.R
import lowered.composeIn
import theme.LocalAppColors

/** An options sheet's body: each of [items] as a row that runs [onItemClick]; the close button runs [onHide]. */
fun OptionsSheetContent(items: List<*>, onItemClick: () -> Any?, onHide: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer, changed) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth().padding(16.dp).testTag("options_sheet")) {
            // Each row shows the item's toString, and every row calls the same onItemClick, which
            // receives no item. The 12dp padding lies inside the tap area. An empty list leaves
            // only the close button.
            items.forEach { item ->
                Text(item.toString(), color = colors.onBackground, modifier = Modifier.fillMaxWidth().clickable { onItemClick() }.padding(vertical = 12.dp))
            }
            TextButton(onClick = onHide) { Text(stringResource(R.string.close)) }
        }
    }
