package app.home

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.AppComponent
import app1001.common.domain.model.cms.Container
import backend.BackendServer
import network.BackendSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.ContextModule

/** A CMS page's rows, as the home tab's view model loads them from the catalogue. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ContainersViewModelTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    private val component = AppComponent(ContextModule(application))
    private val viewModels = ViewModelStore()
    private val backend = BackendServer.start(0, BackendServer.DEFAULT_DATA).also {
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, it.baseUrl)
    }

    @After
    fun clear() {
        viewModels.clear()
        backend.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
    }

    private fun rows(vararg containers: Container): ContainersViewModel {
        val viewModel = ViewModelProvider.create(viewModels, containersViewModelFactory(component, containers.toList()))[ContainersViewModel::class]
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.containerStates.values.any { it.value.isLoading } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun aRowThatCannotBeReadIsAnErrorAndAPageOfOnlySuchRowsHasFailed() {
        backend.stop()
        val viewModel = rows(Container("trending", Container.Template.Carousel(Container.ItemType.Portrait), "Trending now"))
        assertEquals(listOf(true), viewModel.containerStates.values.map { it.value.isError })
        assertEquals(true, viewModel.loadingFlow.value.isError)
    }
}
