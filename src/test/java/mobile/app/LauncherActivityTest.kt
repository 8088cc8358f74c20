package mobile.app

import android.content.Intent
import android.net.Uri
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.IspSubscriptionState
import main.MainDialogState
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.BaseApplication
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import network.BackendSettings
import app1001.common.domain.model.cms.ApplicationStatus
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The app as a device starts it: the Application and the launcher Activity from the manifest. */
@RunWith(AndroidJUnit4::class)
class LauncherActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var backend: BackendServer? = null
    private var activity: ActivityController<Mobile1001Activity>? = null

    @After
    fun stop() {
        // ends the start's coroutines with the test: the activity's view models, then the app's scope
        activity?.pause()?.stop()?.destroy()
        val application = ApplicationProvider.getApplicationContext<BaseApplication>()
        (application.component.applicationScopeProvider.get() as CoroutineScope).cancel()
        backend?.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
        // runs what is still queued on the main looper: Compose's dispatcher, once it has posted, waits for that run
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun launch(baseUrl: String) {
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, baseUrl)
        activity = Robolectric.buildActivity(Mobile1001Activity::class.java).setup()
    }

    @Test
    fun theAppStartsOnTheMainScaffoldsTabs() {
        backend = BackendServer.start()
        launch(backend!!.baseUrl)
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Live TV").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("destination_page/home").assertIsDisplayed()
        compose.onNodeWithText("Live TV").assertIsDisplayed()
        compose.onNodeWithText("My List").assertIsDisplayed()
        compose.onNodeWithText("Live TV").performClick()
        // the programme guide: the backend's live channels as its tabs
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sport One").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("News 24").assertIsDisplayed()

        // the main state's dialogs, as the Activity's view model asks for them
        val viewModel = activity!!.get().viewModel
        viewModel.mainDialogState.value = MainDialogState(showCountryDialog = true)
        compose.onNodeWithTag("country_dialog_confirm_button").assertIsDisplayed()
        compose.onNodeWithTag("country_dialog_cancel_button").performClick()
        viewModel.mainDialogState.value = MainDialogState(isp = IspSubscriptionState(showIspDialog = true, ispName = "NetCo"))
        compose.onNodeWithText("An offer from NetCo").assertIsDisplayed()
        viewModel.mainDialogState.value = MainDialogState(safeMode = SafeModeActivationState(showSafeModeDialog = true))
        compose.onNodeWithTag("safe_mode_dialog_turn_on").assertIsDisplayed()
    }

    @Test
    fun aSignedOutUserChoosingTheSettingsTabIsSentToSignIn() {
        val data = kotlin.io.path.createTempDirectory("backend").toFile()
        BackendServer.DEFAULT_DATA.copyRecursively(data)
        val config = java.io.File(data, "app-config.json")
        config.writeText(config.readText().replace("\"route\": \"more\"", "\"route\": \"app_settings\""))
        backend = BackendServer.start(0, data)
        launch(backend!!.baseUrl)
        compose.waitUntil(20_000) { compose.onAllNodesWithText("More").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithTag("destination_sign-in_destination").assertIsDisplayed()
    }

    @Test
    fun withoutMenuItemsTheMainDestinationDrawsNothing() {
        val data = kotlin.io.path.createTempDirectory("backend").toFile()
        BackendServer.DEFAULT_DATA.copyRecursively(data)
        val config = java.io.File(data, "app-config.json")
        config.writeText(config.readText().substringBefore("\"topNavigationRoutes\"") + "\"topNavigationRoutes\": []}")
        backend = BackendServer.start(0, data)
        launch(backend!!.baseUrl)
        val viewModel = activity!!.get().viewModel
        // the start's steps run on the main looper, which idling runs
        compose.waitUntil(20_000) { compose.waitForIdle(); viewModel.configHolder.value.applicationStatus == ApplicationStatus.ACTIVE }
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithTag("main_tabs").fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodesWithText("Mobile 1001").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aSharedLinkInTheLaunchIntentOpensItsMoviePage() {
        backend = BackendServer.start()
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, backend!!.baseUrl)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/movie/the-desert-road/movie-desert-road"))
        activity = Robolectric.buildActivity(Mobile1001Activity::class.java, link).setup()
        // the movie page's view model reads the movie from the catalogue
        compose.waitUntil(20_000) { compose.onAllNodesWithText("The Desert Road").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("movie_detail").assertIsDisplayed()
    }

    @Test
    fun withTheBackendDownTheStartShowsTheErrorScreen() {
        launch("http://127.0.0.1:9/")
        compose.waitUntil(20_000) { compose.onAllNodesWithTag("app_init_error_screen_retry").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Something went wrong").assertIsDisplayed()
    }
}
