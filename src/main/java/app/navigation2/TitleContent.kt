/*
 * Renders a menu item's title through R3_2.b, using an overridable resource string instead of the
 * item's own title when its page template is MORE.
 */
package app.navigation2

import O.R3_2
import androidx.compose.runtime.Composable
import app.menu.CatalogItem
import app.strings.ResourceStrings
import app1001.common.domain.model.cms.Page
import wc.h_2

@Composable
fun TitleContent(item: CatalogItem) {
    val title = if (item.page.template == Page.Template.MORE)
        ResourceStrings.getOverridableString(2131952226)
    else
        item.title
    R3_2.b(title, null, 0L, h_2.D(10), null, null, null, 0L, null, null, 0L, 3, false, 1, 0, null, null)
}
