package app.content.state

import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container

/**
 * Defaults describe an empty module that is not loading and shows a portrait carousel.
 */
data class MyContentModuleState(
    val tabTitle: Int = -1,
    val items: List<Asset> = emptyList(),
    val isLoading: Boolean = false,
    val template: Container.Template = Container.Template.Carousel(Container.ItemType.Portrait)
) {
    /** A module's items can be edited (removed) while it has any. */
    val isEditable: Boolean get() = items.isNotEmpty()
}
