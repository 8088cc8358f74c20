package app.episodes.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.BaseApplication
import app1001.common.domain.model.EpisodeMedia
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import mobile.app.Mobile1001Activity
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import network.BackendSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A series' shared link opens its page: the show, its actions and the rows of its first season's episodes, with their minutes; a guest's recommendations tab grids the served titles. */
@RunWith(AndroidJUnit4::class)
class ShowPageTest {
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
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openShow(): Mobile1001Activity {
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, backend.baseUrl)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/series/desert-nights/series-desert-nights"))
        // a device that has launched the app before: its on-boarding seen
        kotlinx.coroutines.runBlocking { (ApplicationProvider.getApplicationContext<BaseApplication>().component.storageManagerProvider.get() as app.storage.StorageManager).setUserOnboardingShown() }
        activity = Robolectric.buildActivity(Mobile1001Activity::class.java, link).setup()
        // the page's view model reads the show with its seasons, then lists the first season's episodes
        compose.waitUntil(20_000) { compose.onAllNodesWithText("The Well").fetchSemanticsNodes().isNotEmpty() }
        return activity!!.get()
    }

    @Test
    fun aSeriesLinkShowsTheSeriesAndPickingASeasonListsItsEpisodes() {
        openShow()
        compose.onNodeWithTag("show_detail").assertExists()
        compose.onNodeWithText("Desert Nights").assertExists()
        compose.onNodeWithText("Desert Nights, episode 1").assertExists()
        assertEquals(2, compose.onAllNodesWithText("45 Mins.").fetchSemanticsNodes().size)
        compose.onNodeWithText("Share").assertExists()

        // The page reads the show twice as it starts (its load, and the first "connected" answer while
        // no episode is listed); the later answer selects the show's first season again, so a pick
        // that it overtakes is made once more.
        for (attempt in 1..3) {
            compose.onNodeWithText("Season 2").performSemanticsAction(SemanticsActions.OnClick)
            runCatching { compose.waitUntil(20_000) { compose.onAllNodesWithText("Sandstorm").fetchSemanticsNodes().isNotEmpty() } }
            // the later answer may still be on its way: the pick holds once it has come
            Thread.sleep(1_000)
            compose.waitForIdle()
            if (compose.onAllNodesWithText("Sandstorm").fetchSemanticsNodes().isNotEmpty()) break
        }
        compose.onNodeWithText("Sandstorm").assertExists()
        assertEquals(0, compose.onAllNodesWithText("The Well").fetchSemanticsNodes().size)
    }

    @Test
    fun tappingAnEpisodeOfAFreeSeriesPlaysIt() {
        val main = openShow()
        // the row's thumbnail plays it
        compose.onAllNodesWithTag("details_episode_content")[1].onChildren().filter(hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5_000) { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BitmovinPlayerActivity::class.java.name, started.component?.className)
        assertEquals("episode-desert-nights-2", started.getParcelableExtra<EpisodeMedia>("KEY_ARG_MEDIA")?.asset?.id)
    }

    @Test
    fun aGuestsRecommendationsTabGridsTheServedTitlesAndATapOpensTheirPage() {
        openShow()
        compose.onNodeWithText("More like this").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Harbour Lights").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("The Long Road").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("category_screen").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Old Stories").fetchSemanticsNodes().isNotEmpty() }
        // titled as the app's recommendation pages, the title takes the viewer back to the show
        compose.onNodeWithText("More like this").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("category_screen").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Episodes").assertExists()
    }
}
