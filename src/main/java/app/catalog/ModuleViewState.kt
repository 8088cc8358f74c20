/*
 * Holds the view state of one search result module: its container, template, items, loading, error
 * and paging flags and title resource. A companion copy replaces the fields chosen by a bitmask.
 */
package app.catalog

import androidx.annotation.StringRes
import app1001.common.domain.model.cms.Container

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

        /**
         * The copy that the Java emitters make: a field whose bit (in declaration order) is set in
         * [mask] keeps [state]'s value, the others take the given ones.
         */
        @JvmStatic
        fun copy(state: ModuleViewState, items: List<AssetViewState>?, isLoading: Boolean, isError: Boolean, offset: Int,
                 hasMorePage: Boolean, itemTypeTitle: Int, mask: Int): ModuleViewState {
            // A field is replaced when its bit is clear: mask 4 sets only bit 2, so the old items
            // are kept and every other passed value is taken.
            fun given(bit: Int) = mask and (1 shl bit) == 0
            // container, template and isRefreshing are always kept; when bit 2 is clear, items
            // must be non-null or the !! throws.
            return state.copy(
                items = if (given(2)) items!! else state.items,
                isLoading = if (given(3)) isLoading else state.isLoading,
                isError = if (given(4)) isError else state.isError,
                offset = if (given(5)) offset else state.offset,
                hasMorePage = if (given(6)) hasMorePage else state.hasMorePage,
                itemTypeTitle = if (given(7)) itemTypeTitle else state.itemTypeTitle,
            )
        }
    }
}
