package theme

import app1001.common.domain.model.cms.Container

/** The width-to-height ratio of a grid card of [itemType]: wide cards show backdrops, the others posters. */
fun gridItemHeight(itemType: Container.ItemType): Float =
    if (itemType is Container.ItemType.Wide) 1.7843137f else 0.6666667f
