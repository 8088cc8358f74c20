package subscription

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.di.factory.ActivityViewModelFactory
import app.di.factory.AppComponent
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import network.BackendSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.ContextModule

/** The subscription screen's view model, as the launcher activity's factory builds it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SubscriptionScreenTest {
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

    @Test
    fun offersTheConfiguredPlansWithTheFirstNonDefaultOneSelectedAndNoPaymentToShow() {
        runBlocking { AppComponent.createConfigurationProvider(component).fetchConfigurations() }
        val factory = ActivityViewModelFactory(component, ViewModelProvider.NewInstanceFactory())
        val viewModel = ViewModelProvider.create(viewModels, factory)[SubscriptionViewModel::class]
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.getUiState().value.isLoading && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.getUiState().value
        assertEquals(listOf("monthly", "yearly"), state.subscriptionOptions.subscriptionOptions?.options?.map { it.id })
        assertEquals("yearly", state.selectedOption?.id)
        assertFalse(state.showPaymentStatus)
        assertEquals("subscription_screen_viewed", AnalyticsTracker.instance.history().last { it.name.startsWith("subscription") }.name)
    }
}
