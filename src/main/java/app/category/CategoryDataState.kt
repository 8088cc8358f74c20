/*
 * Holds the immutable state of a category or container screen; the loaders and emitters never
 * change it in place and instead store a copy with the changed fields.
 */
package app.category

import app1001.common.domain.model.cms.Container
import elbedor.model.AssetType

data class CategoryDataState(
    val title: String = "",
    val items: List<Any> = emptyList<Any>(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val offset: Int = CategoryDataState.DEFAULT_OFFSET,
    val hasMorePage: Boolean = false,
    val assetType: AssetType = AssetType.MOVIE,
    val template: Container.Template = Container.Template.Grid(Container.ItemType.Category),
    val ovpPageSize: Int = 0,
    val isVisible: Boolean = false,
    val categoryId: String = "",
) {
    companion object {
        const val DEFAULT_OFFSET = 0

        /**
         * A state built entirely from the default values above.
         */
        private val EMPTY = CategoryDataState()
    }
}
