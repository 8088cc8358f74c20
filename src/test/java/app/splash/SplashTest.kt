package app.splash

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.ActivityViewModelFactory
import app.di.factory.AppComponent
import app.screens.SplashStateScreen
import backend.BackendServer
import java.time.Duration
import kotlinx.coroutines.cancel
import network.BackendSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.ContextModule

/** The splash: its view model from the launcher activity's factory reads the intro configuration, and the screen moves on once the request is done. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SplashTest {
    private val backend = BackendServer.start()

    private var viewModel: SplashViewModel? = null

    @After
    fun stop() {
        // ends the view model's coroutines with the test, so none fails later in another test
        viewModel?.viewModelScope?.cancel()
        // runs what is still queued on the main looper (Compose's dispatcher, once it has posted, waits for that run)
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
    }

    @Test
    fun splashCompletesAndMovesOn() {
        val application: Application = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "7b2c3d4e5f607182")
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, backend.baseUrl)
        val viewModel = ActivityViewModelFactory(AppComponent(ContextModule(application)), ViewModelProvider.NewInstanceFactory())
            .create(SplashViewModel::class.java, CreationExtras.Empty).also { this.viewModel = it }
        val until = System.currentTimeMillis() + 10_000
        while (!viewModel.state.value.requestCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(viewModel.state.value.requestCompleted)

        var done = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent {
            SplashStateScreen(viewModel.state.collectAsState().value, { done++ }, currentComposer, 0)
        }
        val shown = System.currentTimeMillis() + 10_000
        while (done == 0 && System.currentTimeMillis() < shown) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(1, done)
        activity.close()
        // The view model's work ends with the test, as when its activity is finished.
        viewModel.viewModelScope.cancel()
    }
}
