package app.subscription.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.ActivityViewModelFactory
import app.di.factory.AppComponent
import app1001.common.domain.model.isp.GracePeriodStatus
import kotlinx.coroutines.runBlocking
import backend.BackendServer
import network.BackendSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.ContextModule

/** The subscription details screen, as the launcher activity's factory builds it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SubscriptionDetailsTest {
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
    fun anIspSubscriptionPastItsGracePeriodShowsAsExpired() {
        assertTrue(runBlocking { component.createAuthHelper().login("secret-2", "+9647000000002") }.isSuccess)
        val factory = ActivityViewModelFactory(component, ViewModelProvider.NewInstanceFactory())
        val viewModel = ViewModelProvider.create(viewModels, factory)[FlowPredicate::class]
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.grace == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.uiState.value
        assertEquals(2, state.packageCode)
        assertEquals("2020-01-01T00:00:00Z", state.currentSubscription?.endDate)
        assertEquals(GracePeriodStatus.ExpiredGracePeriod("Zain"), state.grace)
    }
}
