/*
 * Checks phone sign-in by code through OtpViewModel, built by ActivityViewModelFactory over a new
 * AppComponent, against a BackendServer started for each test. serve() points BackendSettings at
 * that server through a system property before the test builds its component. stop() clears the
 * view models, the server and the property, in that order. Sent codes are read back from the
 * server with smsCode, and waitFor idles the main looper while it polls, so work posted there can
 * run between checks.
 */
package app.otp

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.ActivityViewModelFactory
import app.di.factory.AppComponent
import app1001.common.domain.model.AuthState
import backend.BackendServer
import network.BackendSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.ContextModule

/** The code entry of the phone sign-in, through the view model the app's factory builds, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class OtpTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    private lateinit var backend: BackendServer
    /**
     * A store of its own, so stop() can clear every view model the factory made.
     */
    private val viewModels = ViewModelStore()
    private val phone = "+9647701234567"

    @Before
    fun serve() {
        // A new server with the default data for each test; its baseUrl goes into the system
        // property.
        backend = BackendServer.start(0, BackendServer.DEFAULT_DATA)
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, backend.baseUrl)
    }

    @After
    fun stop() {
        viewModels.clear()
        backend.stop()
        // Cleared so that later tests don't inherit this server's address.
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for at most 10 seconds and returns quietly when time runs out, leaving the
        // assertion that follows to fail.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aResentCodeSignsInAndTheOldOneNoLonger() {
        val factory = ActivityViewModelFactory(AppComponent(ContextModule(application)), ViewModelProvider.NewInstanceFactory())
        val viewModel = ViewModelProvider.create(viewModels, factory)[OtpViewModel::class]
        // A new view model starts its resend countdown at 60.
        assertEquals(60, viewModel.state.value.countdown)
        viewModel.onEvent(OtpEvent.SetEmailPhone(phone))

        viewModel.onEvent(OtpEvent.OnResend)
        // smsCode gives the latest code the server sent to the phone, and null before any was
        // sent.
        waitFor { backend.smsCode(phone) != null }
        val first = backend.smsCode(phone)!!
        assertTrue(viewModel.state.value.isResendClicked)
        // the resend's wait starts again
        assertTrue(viewModel.state.value.countdown > 0)
        viewModel.onEvent(OtpEvent.OnResend)
        // The second resend must replace the stored code.
        waitFor { backend.smsCode(phone) != first }
        assertNotEquals(first, backend.smsCode(phone))

        viewModel.onEvent(OtpEvent.OnSubmit(first))
        // A refused code changes nothing that could be waited for, so a fixed second passes before
        // the state is checked.
        val refusedBy = System.currentTimeMillis() + 1_000
        waitFor { System.currentTimeMillis() > refusedBy }
        assertEquals(AuthState.Anonymous, viewModel.isAuthenticated.value)

        // Only the newest code signs in.
        viewModel.onEvent(OtpEvent.OnSubmit(backend.smsCode(phone)!!))
        waitFor { viewModel.isAuthenticated.value is AuthState.LoggedIn }
        assertTrue(viewModel.isAuthenticated.value is AuthState.LoggedIn)
    }

    @Test
    fun aCodeThatCannotBeCheckedIsShownAsWrong() {
        val factory = ActivityViewModelFactory(AppComponent(ContextModule(application)), ViewModelProvider.NewInstanceFactory())
        val viewModel = ViewModelProvider.create(viewModels, factory)[OtpViewModel::class]
        viewModel.onEvent(OtpEvent.SetEmailPhone(phone))
        viewModel.onEvent(OtpEvent.OnResend)
        waitFor { backend.smsCode(phone) != null }

        // the backend is gone when the code is sent: the entry is marked, not left as it was
        backend.stop()
        // The code comes from the stopped server's record and is submitted with no server left to
        // check it.
        viewModel.onEvent(OtpEvent.OnSubmit(backend.smsCode(phone)!!))
        waitFor { viewModel.state.value.isError }
        assertTrue(viewModel.state.value.isError)
        assertEquals(AuthState.Anonymous, viewModel.isAuthenticated.value)
    }
}
