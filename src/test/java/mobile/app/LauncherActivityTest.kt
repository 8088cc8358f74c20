/*
 * Starts the real Application and launcher Activity against the BackendRule's served data, then
 * drives the Compose UI to check the main scaffold's tabs, its dialogs, shared links,
 * right-to-left layout, and the start's error and empty states. Tests that vary the start either
 * edit a served file with serveEdited or set a preference or system property before calling
 * launch. launch returns the Activity, whose viewModel the tests read or set directly.
 */
package mobile.app

import android.content.Intent
import android.net.Uri
import app1001.common.domain.model.isp.ISPActivationState
import app1001.common.domain.model.subscription.IspSubscriptionState
import main.MainDialogState
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendRule
import backend.waitForTag
import backend.waitForText
import network.BackendSettings
import app1001.common.domain.model.cms.ApplicationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Rule
import org.robolectric.annotation.GraphicsMode
import org.junit.Test
import org.junit.runner.RunWith

/** The app as a device starts it: the Application and the launcher Activity from the manifest. */
@RunWith(AndroidJUnit4::class)
class LauncherActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theAppStartsOnTheMainScaffoldsTabs() {
        // The returned Activity is kept so the dialog checks below can reach its view model.
        val activity = backend.launch()
        compose.waitForText("Live TV")
        compose.onNodeWithTag("destination_page/home").assertIsDisplayed()
        compose.onNodeWithText("Live TV").assertIsDisplayed()
        compose.onNodeWithText("My List").assertIsDisplayed()
        compose.onNodeWithText("Live TV").performClick()
        // the programme guide: the backend's live channels as its tabs
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sport One").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("News 24").assertIsDisplayed()

        // the main state's dialogs, as the Activity's view model asks for them
        val viewModel = activity.viewModel
        // The ISP name is set first, so the subscribe dialog opened by the next line titles its
        // offer with it.
        viewModel.mainDialogState.value = MainDialogState(isp = IspSubscriptionState(ispName = "NetCo"))
        viewModel.activationState.value = ISPActivationState(showSubscribeDialog = true)
        compose.onNodeWithText("An offer from NetCo").assertIsDisplayed()
        // Clears the subscribe request before asking for the family-mode popup.
        viewModel.activationState.value = ISPActivationState()
        viewModel.safeModeState.value = app.activation.SafeModeState(showFamilyModePopup = true)
        compose.onNodeWithTag("safe_mode_dialog_turn_on").assertIsDisplayed()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as the start's window draws them
    fun inTheStartsWindowTheHeaderKeepsCastAndSignInOnOneLineAndThePageMostOfTheWindow() {
        backend.launch()
        compose.waitForTag("main_search")
        // Asks the text node's semantics for its layout result, collects it, and returns its line
        // count; single() fails if the action gives none or several.
        fun lines(text: String) = mutableListOf<TextLayoutResult>().also { r ->
            compose.onNodeWithText(text, useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(r) }
        }.single().lineCount
        assertEquals(listOf(1, 1), listOf("Cast", "Log in or sign up").map(::lines))
        fun bounds(tag: String) = compose.onNodeWithTag(tag).fetchSemanticsNode().boundsInRoot
        // The gap between the search bar's bottom and the tabs' top must exceed half the root's
        // height, which is how the page is held to take most of the window.
        assertTrue(bounds("main_tabs").top - bounds("main_search").bottom > compose.onRoot().fetchSemanticsNode().size.height / 2)
    }

    @Test
    fun aSignedOutUserChoosingTheSettingsTabIsSentToSignIn() {
        // Points the More menu item at the settings route, which a signed-out user is expected not
        // to reach.
        backend.serveEdited("app-config.json") { it.replace("\"route\": \"more\"", "\"route\": \"app_settings\"") }
        backend.launch()
        compose.waitForText("More")
        compose.onNodeWithText("More").performClick()
        compose.waitForTag("login_button")
    }

    @Test
    fun withoutMenuItemsTheMainDestinationDrawsNothing() {
        // Cuts the config just before topNavigationRoutes and closes it with an empty array, so
        // there are no menu items.
        backend.serveEdited("app-config.json") { it.substringBefore("\"topNavigationRoutes\"") + "\"topNavigationRoutes\": []}" }
        val viewModel = backend.launch().viewModel
        // the start's steps run on the main looper, which idling runs
        compose.waitUntil(20_000) { compose.waitForIdle(); viewModel.configHolder.value.applicationStatus == ApplicationStatus.ACTIVE }
        // One more idle pass lets the UI recompose for the ACTIVE status before the test checks
        // that neither the tabs nor the app's title were drawn.
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithTag("main_tabs").fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodesWithText("Mobile 1001").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aSharedLinkOpensItsScreenAtLaunchAndWhileTheAppRuns() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/movie/the-desert-road/movie-desert-road"))
        // Launching with the VIEW intent makes the link part of the Activity's start.
        val activity = backend.launch(Mobile1001Activity::class.java, link)
        // the movie page's view model reads the movie from the catalogue
        compose.waitForText("The Desert Road")
        compose.onNodeWithTag("movie_detail").assertIsDisplayed()

        // This link reaches the Activity while it runs, through newIntent; its query parameter
        // carries the category's title.
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/category/trending?title=Trending%20now")))
        compose.waitForTag("category_screen")
        compose.onNodeWithTag("category_screen").assertIsDisplayed()
        compose.waitForText("Trending now")

        // an episode's shared link opens its show's page on the episode's season
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/series/Desert-Nights/episode/episode-desert-nights-s2-1")))
        compose.waitForText("A family saga in three seasons.")
        compose.onNodeWithTag("show_detail").assertIsDisplayed()
        compose.waitForText("Sandstorm")
    }

    @Test
    fun inArabicTheTabBarRunsRightToLeft() {
        // Stores the Arabic locale before launch so the app starts in it; runBlocking waits for
        // the write to finish.
        kotlinx.coroutines.runBlocking { backend.appComponent.createPreferencesSource().setLocaleCode("ar") }
        backend.launch()
        compose.waitForText("البث المباشر")
        // Restricts the match to nodes under main_tabs, takes the first one and returns its bounds
        // in the root.
        fun tab(title: String) = compose.onAllNodes(hasText(title) and hasAnyAncestor(hasTestTag("main_tabs")))[0].fetchSemanticsNode().boundsInRoot
        // The first title's tab is expected to lie to the right of the second's, as a
        // right-to-left row places them.
        assertTrue(tab("الرئيسية").left > tab("البث المباشر").left)
    }

    @Test
    fun withTheBackendDownTheStartShowsTheErrorScreen() {
        // Points the backend at a closed loopback port, so the start's requests fail and the error
        // screen with its retry button appears.
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, "http://127.0.0.1:9/")
        backend.launch()
        compose.waitForTag("app_init_error_screen_retry")
        compose.onNodeWithText("Something went wrong").assertIsDisplayed()
    }
}
