/*
 * Builds MainViewModel through the app's own component and view model factory, sends it
 * Event.Start and polls its application status while a local backend server serves data from a
 * folder. The server's address reaches the app through a system property, so serve must run before
 * start. Teardown cancels each started view model's scope and the application scope before
 * stopping the server and clearing the property. Some tests copy the default data and change one
 * file in it to reach a given status.
 */
package app.activation

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.ActivityViewModelFactory
import app.di.factory.AppComponent
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import backend.BackendServer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.time.Duration
import network.BackendSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.ContextModule

/** MainViewModel.Event.Start, with the view model from the app's DI and the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class StartPathTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    private var backend: BackendServer? = null

    @Before
    fun device() {
        // Gives the device a fixed Android id before each test.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "6f1e2d3c4b5a6978")
    }

    @After
    fun stop() {
        // ends the starts' coroutines with the test, so none fails later in another test
        started.forEach { it.viewModelScope.cancel() }
        (component.applicationScopeProvider.get() as CoroutineScope).cancel()
        // Stopped after the scopes are cancelled; the property is cleared so the next test sets
        // its own address.
        backend?.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
    }

    private fun serve(data: File = BackendServer.DEFAULT_DATA) {
        // The address the server reports is put in the property the app reads as its base URL.
        backend = BackendServer.start(0, data).also { System.setProperty(BackendSettings.BASE_URL_PROPERTY, it.baseUrl) }
    }

    // one app component per process, as the application holds it
    private val component = AppComponent(ContextModule(application))
    /**
     * Every model that start() builds, so that stop can cancel each one's scope.
     */
    private val started = mutableListOf<MainViewModel>()

    private fun start(): MainViewModel {
        val factory = ActivityViewModelFactory(component, ViewModelProvider.NewInstanceFactory())
        // The model is recorded before Start is sent, so stop also reaches a start that never
        // finishes.
        return factory.create(MainViewModel::class.java, CreationExtras.Empty).also { started += it; it.handleEvent(MainViewModel.Event.Start) }
    }

    /**
     * Polls for up to 10 s: each round advances the main looper by 50 ms and sleeps 20 ms, and
     * returns once the status has left NO_OP and done accepts the model. On a time out it returns
     * whatever status stands, which may still be NO_OP.
     */
    private fun awaitStatus(viewModel: MainViewModel, done: (MainViewModel) -> Boolean = { true }): ApplicationStatus {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            // Advancing the main looper lets the start's posted and delayed work run under
            // Robolectric.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val status = viewModel.appState.value.applicationStatus
            if (status != ApplicationStatus.NO_OP && done(viewModel)) return status
            Thread.sleep(20)
        }
        return viewModel.appState.value.applicationStatus
    }

    @Test
    fun startLoadsTheConfigurationOpensASessionAndReadsTheSubscriptions() {
        serve()
        val viewModel = start()
        // Also waits for the delayed splash flag before the configuration and dictionary values
        // are read.
        val status = awaitStatus(viewModel) { it.uiState.value.isSplashCompleteWithDelay }
        assertEquals(ApplicationStatus.ACTIVE, status)
        assertEquals("Mobile 1001", viewModel.uiState.value.mikaConfig.appName)
        assertEquals("Home", viewModel.uiState.value.mikaDictionary["home"])
        assertTrue(viewModel.authRepository.hasSession())
        // a guest has no paid subscription
        assertEquals("FREE", viewModel.subscriptionState.value)

        // the next start renews the stored session
        val token = viewModel.settingsController.accountContext.authToken
        val again = start()
        awaitStatus(again) { it.uiState.value.isSplashCompleteWithDelay }
        // A non-empty, different token shows the session was renewed rather than reused.
        assertTrue(again.settingsController.accountContext.authToken.let { it.isNotEmpty() && it != token })
    }

    @Test
    fun withoutANetworkTheAppIsOffline() {
        serve()
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network info makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(ApplicationStatus.OFFLINE, awaitStatus(start()))
    }

    /** Serves a copy of the backend's data in which [file]'s [from] reads [to]. */
    private fun serveChanged(file: String, from: String, to: String) {
        val data = File(application.cacheDir, "backend").apply { mkdirs() }
        // Every default file is copied, overwriting any earlier copy in the cache folder; then
        // only the one named file is edited.
        BackendServer.DEFAULT_DATA.listFiles()!!.forEach { it.copyTo(File(data, it.name), overwrite = true) }
        File(data, file).run { writeText(readText().replace(from, to)) }
        serve(data)
    }

    @Test
    fun whenTheBackendFailsTheStartEndsInError() {
        serve()
        // Stopping the server after its address is set leaves the app an address where nothing
        // answers.
        backend!!.stop()
        assertEquals(ApplicationStatus.ERROR, awaitStatus(start()))
    }

    @Test
    fun aConfigurationThatAsksForANewerAppForcesTheUpdate() {
        // A minimum version of 99.0 is above this app's version, which gives FORCE_UPDATE.
        serveChanged("mika-configuration.json", "\"minimumAppVersion\": \"0\"", "\"minimumAppVersion\": \"99.0\"")
        assertEquals(ApplicationStatus.FORCE_UPDATE, awaitStatus(start()))
    }

    @Test
    fun onAProvidersConnectionTheStartSignsInItsSubscriber() {
        serveChanged("isp-network.json", "\"phoneNumber\": \"\"", "\"phoneNumber\": \"+9647801000002\"")
        val viewModel = start()
        // Waits for the logged-in user's id, not only for a status change.
        awaitStatus(viewModel) { (it.authState.value as? AuthState.LoggedIn)?.user?.userId == "user-2" }
        // the provider's subscriber is signed in as themselves, not under the guest's or no id
        assertEquals("user-2", (viewModel.authState.value as AuthState.LoggedIn).user.userId)
    }
}
