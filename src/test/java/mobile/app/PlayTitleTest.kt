package mobile.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.BaseApplication
import app.strings.ContentPlay
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MovieMedia
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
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

/** Playing a title from the main screen: with no cast session, the player screen opens on it. */
@RunWith(AndroidJUnit4::class)
class PlayTitleTest {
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
    fun aTitleToPlayOpensThePlayerScreenOnIt() {
        val main = Robolectric.buildActivity(Mobile1001Activity::class.java).setup().also { activity = it }.get()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Trending now").fetchSemanticsNodes().isNotEmpty() }
        val media = MovieMedia(Movie("m-103", "Harbour Lights"))
        compose.runOnIdle { main.viewModel.handleEvent(ContentPlay(media)) }
        compose.waitUntil(5_000) { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BitmovinPlayerActivity::class.java.name, started.component?.className)
        assertEquals(media, started.getParcelableExtra<MovieMedia>("KEY_ARG_MEDIA"))
    }
}
