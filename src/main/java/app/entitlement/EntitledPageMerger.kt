/*
 * Swaps the shown page for its entitled variant: when the current auth state is logged in and the
 * page carries an entitledPage, pageState receives a new Page copied from that variant's fields.
 * In every other case pageState is left unchanged.
 */
package app.entitlement

import androidx.compose.runtime.MutableState
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.EntitledPage
import app1001.common.domain.model.cms.Page

class EntitledPageMerger(
    private val page: Page,
    private val authState: MutableState<AuthState>,
    private val pageState: MutableState<Page>,
) {

    suspend fun merge() {
        val currentPage = this.page
        val isLoggedIn = this.authState.value.isLoggedIn
        // The !! below relies on this null check, because entitledPage is read a second time on
        // the next line.
        if (isLoggedIn && currentPage.entitledPage != null) {
            val entitledPage: EntitledPage? = currentPage.entitledPage
            val page = Page(
                id = entitledPage!!.id,
                title = entitledPage.title,
                template = entitledPage.template,
                contentText = entitledPage.contentText,
                containerList = entitledPage.containerList,
                colorsMap = entitledPage.colorsMap,
            )
            this.pageState.value = page
        }
    }
}
