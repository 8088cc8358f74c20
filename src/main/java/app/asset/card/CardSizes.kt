package app.asset.card

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.cms.Container
import theme.gridItemHeight

/** The sizes of an asset card by its item type, relative to one another (a card one unit high or wide). */
object CardSizes {
    /** The gap around a row of cards. */
    val padding: Dp = 16.dp

    /** A card's width for a height of one (its aspect ratio): wide cards are landscape, the others portrait. */
    fun cardWidth(itemType: Container.ItemType): Float = gridItemHeight(itemType)

    /** A card's height for a width of one. */
    fun cardHeight(itemType: Container.ItemType): Float = 1f / cardWidth(itemType)
}
