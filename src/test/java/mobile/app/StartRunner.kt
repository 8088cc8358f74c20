package mobile.app

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.activation.MainViewModel
import app.di.factory.ActivityViewModelFactory
import app.di.factory.AppComponent
import app1001.common.domain.model.cms.ApplicationStatus
import backend.BackendServer
import java.time.Duration
import network.BackendSettings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.ContextModule

/**
 * The start command's runner (README, "Start"): starts the backend stand-in (unless
 * -Dstart.backend=off), then runs the app's start under Robolectric, the host, and prints what
 * it came to.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class StartRunner {

    @Test
    fun start() {
        val application: Application = ApplicationProvider.getApplicationContext()
        // A device has an ANDROID_ID; Robolectric's has none until the host sets one.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6071")
        val backend = if (System.getProperty("start.backend") == "off") null else BackendServer.start()
        // Pointed at the stand-in, or at a closed port when it is off.
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, backend?.baseUrl ?: "http://127.0.0.1:9/")
        try {
            val component = AppComponent(ContextModule(application))
            val viewModel = ActivityViewModelFactory(component, ViewModelProvider.NewInstanceFactory())
                .create(MainViewModel::class.java, CreationExtras.Empty)
            viewModel.handleEvent(MainViewModel.Event.Start)
            val until = System.currentTimeMillis() + 15_000
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                val status = viewModel.appState.value.applicationStatus
                if (status != ApplicationStatus.NO_OP && (status != ApplicationStatus.ACTIVE || viewModel.uiState.value.isSplashCompleteWithDelay)) break
                Thread.sleep(20)
            }
            val state = viewModel.uiState.value
            println("backend:        " + (backend?.baseUrl ?: "off"))
            println("status:         " + viewModel.appState.value.applicationStatus)
            println("screen:         " + viewModel.navigationState.value.destination)
            println("app:            " + state.mikaConfig.appName)
            println("dictionary:     " + state.mikaDictionary.values.joinToString(" | "))
            println("signed in:      " + viewModel.authState.value.isLoggedIn + " (session: " + viewModel.authRepository.hasSession() + ")")
            println("package:        " + viewModel.subscriptionState.value)
        } finally {
            backend?.stop()
        }
    }
}
