package app.catalog

import androidx.annotation.StringRes
import app1001.common.domain.model.cms.Container

/**
 * Defaults describe an empty, idle portrait carousel with a blank container id; an itemTypeTitle
 * of 0 is not a valid resource id.
 */
data class ModuleViewState(
    val container: Container = Container("", Container.Template.Carousel(Container.ItemType.Portrait)),
    val template: Container.Template = Container.Template.Carousel(Container.ItemType.Portrait),
    val items: List<AssetViewState> = emptyList(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val offset: Int = DEFAULT_INT,
    val hasMorePage: Boolean = false,
    @StringRes val itemTypeTitle: Int = DEFAULT_INT,
    val isRefreshing: Boolean = false
) {
    companion object {
        private const val DEFAULT_INT = 0
    }
}
