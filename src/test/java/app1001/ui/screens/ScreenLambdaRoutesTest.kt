package app1001.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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

/** The graph's screens that ScreenLambda draws, as the app opens them from a shared link. */
@RunWith(AndroidJUnit4::class)
class ScreenLambdaRoutesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var backend: BackendServer? = null
    private var activity: ActivityController<Mobile1001Activity>? = null

    @After
    fun stop() {
        activity?.pause()?.stop()?.destroy()
        val application = ApplicationProvider.getApplicationContext<BaseApplication>()
        (application.component.applicationScopeProvider.get() as CoroutineScope).cancel()
        backend?.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
    }

    @Test
    fun theSearchLinkOpensTheSearchScreenWhoseResultOpensItsMoviePage() {
        backend = BackendServer.start()
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, backend!!.baseUrl)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/search"))
        activity = Robolectric.buildActivity(Mobile1001Activity::class.java, link).setup()
        compose.waitUntil(20_000) { compose.onAllNodesWithTag("search_screen").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithTag("search_query").performTextInput("desert")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("The Desert Road").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("The Desert Road").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithTag("movie_detail").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("movie_detail").assertIsDisplayed()
    }

    @Test
    fun aCategoryLinkOpensTheCategoryScreen() {
        backend = BackendServer.start()
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, backend!!.baseUrl)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/category/trending"))
        activity = Robolectric.buildActivity(Mobile1001Activity::class.java, link).setup()
        compose.waitUntil(20_000) { compose.onAllNodesWithTag("category_screen").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("category_screen").assertIsDisplayed()
    }
}
