/*
 * Loads CMS containers through a ContainersViewModel built by containersViewModelFactory on
 * BackendRule's component. It checks per-row error state and the page-level loadingFlow. The rows
 * helper waits until no container state is loading, so the assertions see settled rows.
 */
package app.home

import backend.BackendRule
import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app1001.common.domain.model.cms.Container
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A CMS page's rows, as the home tab's view model loads them from the catalogue. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ContainersViewModelTest {
    @get:Rule val backend = BackendRule()
    private val component get() = backend.component

    private fun rows(vararg containers: Container): ContainersViewModel {
        val viewModel = backend.viewModel(containersViewModelFactory(component, containers.toList()), ContainersViewModel::class.java)
        backend.waitFor { viewModel.containerStates.values.none { it.value.isLoading } }
        return viewModel
    }

    @Test
    fun aRowThatCannotBeReadIsAnErrorAndAPageOfOnlySuchRowsHasFailed() {
        // With the server stopped, every row's read fails. The page's only row is then an error,
        // and loadingFlow reports the page as failed.
        backend.server.stop()
        val viewModel = rows(Container("trending", Container.Template.Carousel(Container.ItemType.Portrait), "Trending now"))
        assertEquals(listOf(true), viewModel.containerStates.values.map { it.value.isError })
        assertEquals(true, viewModel.loadingFlow.value.isError)
    }

    @Test
    fun aLeadingHeroRowThatComesToNothingAddsTheTopGapWhileOtherRowsHaveContent() {
        // The hero row comes first and yields nothing, while the carousel after it has content.
        val viewModel = rows(
            Container("no-such-playlist", Container.Template.Hero(), "Hero"),
            Container("trending", Container.Template.Carousel(Container.ItemType.Portrait), "Trending now"),
        )
        // The padding flag is set after the rows settle, so it needs a wait of its own.
        backend.waitFor { viewModel.loadingFlow.value.shouldAddTopPadding }
        assertEquals(true, viewModel.loadingFlow.value.shouldAddTopPadding)
    }
}
