package app.account

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.ActivityViewModelFactory
import app.di.factory.AppComponent
import app.session.LoggedOut
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.device.AppInfo
import backend.BackendServer
import kotlinx.coroutines.flow.first
import network.BackendSettings
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.ContextModule

/** The account screen's view model, as the launcher activity's factory builds it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AccountViewModelTest {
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

    private fun accountScreen(): AccountViewModel {
        component.createAccountContext().setUserCredentials(UserCredentials(mobileNumber = "+9647000000001"))
        val factory = ActivityViewModelFactory(component, ViewModelProvider.NewInstanceFactory())
        return ViewModelProvider.create(viewModels, factory)[AccountViewModel::class]
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheUserAndLeavesOnLogoutEvenWhenTheServerCannotSignOut() {
        val viewModel = accountScreen()
        val version = (component.appInfoProvider.get() as AppInfo).version
        assertEquals(listOf("+9647000000001", version), viewModel.uiState.value.run { listOf(phoneNumber, appVersion) })

        viewModel.onEvent(EmptyValue)
        waitFor { viewModel.state.value.isSuccess }
        assertEquals(LoadingState(isSuccess = true), viewModel.state.value)
        assertEquals(LoggedOut, runBlocking { withTimeout(5_000) { viewModel.events.first() } })
    }

    @Test
    fun aDeletionTheGatewayRefusesIsReportedAndKeepsTheAccount() {
        val viewModel = accountScreen()
        viewModel.onEvent(DeleteAccountEvent)
        waitFor { viewModel.state.value.isFailing }
        assertEquals(LoadingState(isFailing = true), viewModel.state.value)
        assertFalse(component.createAccountContext().phoneNumber().isEmpty())
        assertNull(runBlocking { withTimeoutOrNull(200) { viewModel.events.first() } })
    }
}
