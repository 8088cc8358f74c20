/*
 * Runs the account screen's view model against the backend of BackendRule. Each test stores the
 * user's credentials in the account context first, then asks the rule for the view model, and
 * waits on its state flows rather than for fixed delays. Events go in through onEvent, and results
 * come out as the loading state, the ui state and the events flow.
 */
package app.account

import backend.BackendRule
import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.session.LoggedOut
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.device.AppInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The account screen's view model, as the launcher activity's factory builds it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AccountViewModelTest {
    @get:Rule val backend = BackendRule()
    private val component get() = backend.component

    private fun accountScreen(): AccountViewModel {
        // Stored before the view model is built; the first test reads the number from uiState
        // without waiting.
        component.createAccountContext().setUserCredentials(UserCredentials(mobileNumber = "+9647801000001"))
        return backend.viewModel(AccountViewModel::class.java)
    }

    @Test
    fun showsTheUserAndLeavesOnLogoutEvenWhenTheServerCannotSignOut() {
        val viewModel = accountScreen()
        val version = (component.appInfoProvider.get() as AppInfo).version
        assertEquals(listOf("+9647801000001", version), viewModel.uiState.value.run { listOf(phoneNumber, appVersion) })

        // EmptyValue is the sign-out event here: the state turns successful and a LoggedOut event
        // arrives within 5 s.
        viewModel.onEvent(EmptyValue)
        backend.waitFor { viewModel.state.value.isSuccess }
        assertEquals(LoadingState(isSuccess = true), viewModel.state.value)
        assertEquals(LoggedOut, runBlocking { withTimeout(5_000) { viewModel.events.first() } })
    }

    @Test
    fun aDeletionTheGatewayRefusesIsReportedAndKeepsTheAccount() {
        val viewModel = accountScreen()
        viewModel.onEvent(DeleteAccountEvent)
        backend.waitFor { viewModel.state.value.isFailing }
        assertEquals(LoadingState(isFailing = true), viewModel.state.value)
        // The account context still holds a phone number, so a refused deletion leaves the user
        // signed in on the device.
        assertFalse(component.createAccountContext().phoneNumber().isEmpty())
        // withTimeoutOrNull gives null when no event arrives within 200 ms, so a null here means
        // no LoggedOut was sent in that time.
        assertNull(runBlocking { withTimeoutOrNull(200) { viewModel.events.first() } })
    }

    @Test
    fun aSubscriptionLookupTheGatewayRefusesIsKeptAsTheScreensError() {
        val viewModel = accountScreen()
        // No event is sent: the lookup runs without any action, and its refusal appears as
        // uiState.error.
        backend.waitFor { viewModel.uiState.value.error != null }
        assertNotNull(viewModel.uiState.value.error)
    }
}
