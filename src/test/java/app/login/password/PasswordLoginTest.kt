/*
 * Exercises LoginViewModel, created by ActivityViewModelFactory on a new AppComponent, against a
 * BackendServer whose base URL is set as a system property before each test and cleared after it.
 * The sign-in test sets the password with validatePassword, submits it with loginPasswordSubmit,
 * and reads the outcome from state and events. The reset test requests a code with sendResetOtp.
 */
package app.login.password

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.ActivityViewModelFactory
import app.di.factory.AppComponent
import app1001.common.domain.model.AuthState
import app1001.common.service.login.model.AuthLoginError
import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.BackendSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import usecase.ContextModule

/** The password sign-in and the password-reset code, through the view model the app's factory builds, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PasswordLoginTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    private lateinit var backend: BackendServer
    /**
     * Owns the view models built in one test, so they can be cleared afterwards.
     */
    private val viewModels = ViewModelStore()
    private val phone = "+9647801000001"

    @Before
    fun serve() {
        backend = BackendServer.start(0, BackendServer.DEFAULT_DATA)
        // The property is set here, before any test builds its view model.
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, backend.baseUrl)
    }

    @After
    fun stop() {
        // Clears the view models held by the store before the server goes away.
        viewModels.clear()
        backend.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
    }

    /**
     * Within this store, later calls return the same LoginViewModel instance.
     */
    private fun viewModel() = ViewModelProvider.create(viewModels, ActivityViewModelFactory(AppComponent(ContextModule(application)), ViewModelProvider.NewInstanceFactory()))[LoginViewModel::class]

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSignsIn() = runBlocking {
        val viewModel = viewModel()
        validatePassword(TextFieldValue("wrong-1"), viewModel)
        loginPasswordSubmit(viewModel, phone)
        // A wrong password ends as Unauthorized and leaves the state in error.
        assertEquals(AuthLoginError.Unauthorized, viewModel.state.value.authError)
        assertTrue(viewModel.state.value.isError)

        validatePassword(TextFieldValue("secret-1"), viewModel)
        // Entering a new password clears the error before it is submitted.
        assertFalse(viewModel.state.value.isError)
        loginPasswordSubmit(viewModel, phone)
        // events.first suspends until an event arrives, and withTimeout makes a missing event fail
        // the test after 5 s instead of hanging.
        assertEquals(LoginSucceeded, withTimeout(5_000) { viewModel.events.first() })
        assertEquals("secret-1", viewModel.state.value.password)
        assertFalse(viewModel.state.value.isLoading)
        // A successful sign-in also moves the repository's auth state to LoggedIn.
        assertTrue(viewModel.loginRepository.authState.value is AuthState.LoggedIn)
    }

    @Test
    fun aResetCodeGoesOutBySms() = runBlocking {
        val viewModel = viewModel()
        sendResetOtp(viewModel, phone)
        // A valid phone number sends the reset code and ends the loading flag.
        assertEquals(ResetOtpSent, withTimeout(5_000) { viewModel.events.first() })
        assertFalse(viewModel.state.value.isOtpRequestLoading)

        // Input that is not a phone number sets the error state, and no event is awaited.
        sendResetOtp(viewModel, "not a number")
        assertTrue(viewModel.state.value.isError)
    }
}
