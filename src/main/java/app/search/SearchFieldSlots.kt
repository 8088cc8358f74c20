package app.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import theme.LocalAppColors

/** The slots of the app's search fields: the "Search" hint and the magnifier before the text. */
object SearchFieldSlots {
    val placeholder: @Composable () -> Unit = { Text(stringResource(app.R.string.search), color = LocalAppColors.current.placeholder) }

    val leadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null, tint = LocalAppColors.current.iconColor) }
}

/** Clears a search field's [text] (hands "" to [onValueChange]); shown only while there is text. */
@Composable
fun SearchClearButton(text: String, onValueChange: (String) -> Unit) {
    if (text.isNotEmpty()) {
        IconButton(onClick = { onValueChange("") }, modifier = Modifier.testTag("search_clear_button")) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = LocalAppColors.current.iconColor)
        }
    }
}
