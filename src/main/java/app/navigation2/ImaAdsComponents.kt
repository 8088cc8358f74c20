package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.catalog.CatalogItem
import app1001.common.domain.model.cms.Page

/** Pieces of the main screen's state that its tabs and offers read. */
object ImaAdsComponents {
    /** The tab that takes the fifth slot of a bar with more than five tabs: "more" lists the rest. */
    val placeholderTab = CatalogItem("", "more", Page(id = "more", template = Page.Template.MORE))

    /** The page that [state] holds, or the empty page. */
    fun pageOf(state: MutableState<*>): Page = state.value as? Page ?: Page.EMPTY

    /** Whether [state] holds true. */
    fun isEnabled(state: State<*>): Boolean = state.value == true
}
