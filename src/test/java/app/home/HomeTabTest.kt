package app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import mobile.app.Mobile1001Activity
import network.BackendSettings
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The home tab as the app starts on it: the rows of the CMS page, and a card opening its asset. */
@RunWith(AndroidJUnit4::class)
class HomeTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer.start().also { System.setProperty(BackendSettings.BASE_URL_PROPERTY, it.baseUrl) }
    private var activity: ActivityController<Mobile1001Activity>? = null

    @After
    fun stop() {
        activity?.pause()?.stop()?.destroy()
        (ApplicationProvider.getApplicationContext<BaseApplication>().component.applicationScopeProvider.get() as CoroutineScope).cancel()
        backend.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
    }

    @Test
    fun theHomeTabShowsItsRowsAndACardOpensItsAsset() {
        activity = Robolectric.buildActivity(Mobile1001Activity::class.java).setup()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Harbour Lights").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Trending now").assertExists()
        compose.onNodeWithText("City of Lanterns").assertExists()
        compose.onNodeWithText("Harbour Lights").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("movie_detail").fetchSemanticsNodes().isNotEmpty() }
    }
}
