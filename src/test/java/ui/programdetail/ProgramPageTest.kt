package ui.programdetail

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.BaseApplication
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import mobile.app.Mobile1001Activity
import network.BackendSettings
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A channel's shared live link opens the programme page, with the actions the viewer's plan allows. */
@RunWith(AndroidJUnit4::class)
class ProgramPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer.start()
    private var activity: ActivityController<Mobile1001Activity>? = null

    @After
    fun stop() {
        activity?.pause()?.stop()?.destroy()
        (ApplicationProvider.getApplicationContext<BaseApplication>().component.applicationScopeProvider.get() as CoroutineScope).cancel()
        backend.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
        // runs what is still queued on the main looper: Compose's dispatcher, once it has posted, waits for that run
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aGuestOpeningAChannelLinkIsOfferedToWatchTheFreeProgrammeForFreeAfterSigningIn() {
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, backend.baseUrl)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/live/channel-news"))
        activity = Robolectric.buildActivity(Mobile1001Activity::class.java, link).setup()
        // the page's view model builds the programme's actions once it has read the channel
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Watch for free").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("program_detail").assertIsDisplayed()
        compose.onNodeWithText("Add to favourites").assertExists()
        compose.onNodeWithText("Share").assertExists()

        // watching for free asks a guest to sign in first
        compose.onNodeWithText("Watch for free").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("destination_sign-in_destination").fetchSemanticsNodes().isNotEmpty() }
    }
}
