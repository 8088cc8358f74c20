package app.ui.items

import androidx.compose.foundation.clickable
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.model.ItemModel
import lowered.composeIn

/** The item views as compiled code calls them. */
object ItemViews {
    /** [item]'s title on a card; a click on the card is [onClick]. */
    fun ItemCard(item: ItemModel, onClick: () -> Any?, composer: Composer, changed: Int) = composeIn(composer, changed) {
        Card(Modifier.clickable { onClick() }) {
            Text(item.title, Modifier.padding(16.dp))
        }
    }
}
