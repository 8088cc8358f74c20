/*
 * Tests the first step of phone sign-in through a PhoneLoginViewModel that
 * ActivityViewModelFactory builds over a new AppComponent. Each test gets its own BackendServer,
 * whose address is published as a system property before the test builds its component, and the
 * property is removed again afterwards. The tests change the view model's uiState directly, call
 * sendSms, and read the results from stateFlow and from the events flow. Asynchronous loading is
 * awaited with waitUntil, which keeps draining the main looper so that work posted to it can
 * finish.
 */
package app.login.phone

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.ActivityViewModelFactory
import app.di.factory.AppComponent
import app1001.common.domain.model.account.Provider
import app1001.common.service.login.model.AuthLoginError
import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.ContextModule

/** The phone sign-in's first step, through the view model the app's factory builds, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PhoneLoginTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    private lateinit var backend: BackendServer
    /**
     * Holds the view models the tests create; clearing it in stop runs their onCleared before the
     * server goes away.
     */
    private val viewModels = ViewModelStore()

    @Before
    fun serve() {
        // The address actually served is read back from baseUrl rather than built from the port
        // passed in.
        backend = BackendServer.start(0, BackendServer.DEFAULT_DATA)
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, backend.baseUrl)
    }

    @After
    fun stop() {
        // View models are cleared first, then the server is stopped, and the property is removed
        // last, so the next test starts without a stale address.
        viewModels.clear()
        backend.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
    }

    /**
     * Polls done for up to ten seconds, idling Robolectric's main looper and sleeping 20 ms
     * between checks. It returns quietly on timeout, so the assertion that follows is what fails.
     */
    private fun waitUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun inArabicTheCountriesHaveTheirArabicNames() = runBlocking {
        val component = AppComponent(ContextModule(application))
        // The locale is stored before the view model is built, so the country list it loads comes
        // with Arabic names.
        component.createPreferencesSource().setLocaleCode("ar")
        val viewModel = ViewModelProvider.create(viewModels, ActivityViewModelFactory(component, ViewModelProvider.NewInstanceFactory()))[PhoneLoginViewModel::class]
        // Waits until the first country carries its Arabic name, then checks all three names in
        // order.
        waitUntil { viewModel.stateFlow.value.countryCodes.firstOrNull()?.name == "العراق" }
        assertEquals(listOf("العراق", "الأردن", "الإمارات"), viewModel.stateFlow.value.countryCodes.map { it.name })
    }

    @Test
    fun anIraqiNumberIsCheckedBeforeTheCodeGoesOut() = runBlocking {
        val factory = ActivityViewModelFactory(AppComponent(ContextModule(application)), ViewModelProvider.NewInstanceFactory())
        val viewModel = ViewModelProvider.create(viewModels, factory)[PhoneLoginViewModel::class]
        waitUntil { viewModel.stateFlow.value.countryCodes.isNotEmpty() }
        assertEquals(listOf("+964", "+962", "+971"), viewModel.stateFlow.value.countryCodes.map { it.phoneCode })

        // With Iraq, the first country, still selected, a five-digit number fails the local check.
        // The error is asserted straight after sendSms, with no wait.
        viewModel.uiState.update { it.copy(phone = ConfigState.PhoneField(ConfigState.PhoneInput("12345"))) }
        viewModel.sendSms()
        assertEquals(AuthLoginError.InvalidPhoneNumber, viewModel.stateFlow.value.error)

        viewModel.uiState.update { it.copy(phone = ConfigState.PhoneField(ConfigState.PhoneInput("7701234567"))) }
        viewModel.sendSms()
        // A valid number emits a CommitTextCommand with the country code prefixed, so +964 and
        // 7701234567 give +9647701234567. withTimeout limits the wait for that first event to five
        // seconds.
        assertEquals(CommitTextCommand("+9647701234567"), withTimeout(5_000) { viewModel.events.first() })
        assertTrue(viewModel.stateFlow.value.isCodeSent)
        assertEquals(Provider.CUSTOM, viewModel.stateFlow.value.provider)
        assertEquals(null, viewModel.stateFlow.value.error)

        // another country's numbers go out unchecked; the backend refuses what is no number
        viewModel.uiState.update { it.copy(country = it.countryCodes[1], phone = ConfigState.PhoneField(ConfigState.PhoneInput("12"))) }
        viewModel.sendSms()
        // No error is asserted for this case; the only check is that isCodeSent stays false.
        assertFalse(viewModel.stateFlow.value.isCodeSent)
    }
}
