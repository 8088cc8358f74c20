package app.main.screen

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.activation.MainViewModel
import app.di.factory.ActivityViewModelFactory
import app.di.factory.AppComponent
import app1001.common.feature.MainActivityEvent
import backend.BackendServer
import java.time.Duration
import kotlinx.coroutines.cancel
import network.BackendSettings
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.AppColors
import theme.AppTheme
import theme.AppTypography
import usecase.ContextModule

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MainScaffoldTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer.start()

    private val started = mutableListOf<MainViewModel>()

    @After
    fun stop() {
        // ends the starts' coroutines with the test, so none fails later in another test
        started.forEach { it.viewModelScope.cancel() }
        backend.stop()
    }

    private fun startedViewModel(): MainViewModel {
        val application: Application = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6071")
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, backend.baseUrl)
        val viewModel = ActivityViewModelFactory(AppComponent(ContextModule(application)), ViewModelProvider.NewInstanceFactory())
            .create(MainViewModel::class.java, CreationExtras.Empty)
        started += viewModel
        viewModel.handleEvent(MainViewModel.Event.Start)
        val until = System.currentTimeMillis() + 15_000
        while (viewModel.appConfiguration.value.topNavigationRoutes.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun sharedMovieLinkOpensTheMoviePage() {
        val viewModel = startedViewModel()
        lateinit var navController: NavHostController
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme.Theme(AppColors.Default, AppTypography.holder) {
                navController = rememberNavController()
                MainScaffold(viewModel, navController) { viewModel.processEvent(it as MainActivityEvent) }
            }
        }
        compose.onNodeWithTag("destination_page/home").assertIsDisplayed()
        compose.runOnUiThread { navController.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/movie/night-train/42"))) }
        compose.onNodeWithText("assetId: 42").assertIsDisplayed()
    }
}
