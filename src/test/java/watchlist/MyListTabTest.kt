package watchlist

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.BaseApplication
import app1001.common.domain.model.Movie
import app1001.common.domain.model.account.UserCredentials
import backend.BackendRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import mobile.app.Mobile1001Activity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import repository.ContentRepositoryImpl

/** The My List tab: the signed-in user's favourites in a grid, under the "My content" screen's bar. */
@RunWith(AndroidJUnit4::class)
class MyListTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()
    private var activity: ActivityController<Mobile1001Activity>? = null

    @After
    fun stop() {
        activity?.pause()?.stop()?.destroy()
        (ApplicationProvider.getApplicationContext<BaseApplication>().component.applicationScopeProvider.get() as CoroutineScope).cancel()
    }

    @Test
    fun theMyListTabShowsTheFavourites() {
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
        component.createAccountContext().setUserCredentials(UserCredentials(userId = "u1"))
        runBlocking { (component.contentRepositoryProvider.get() as ContentRepositoryImpl).updateWatchProgress(Movie("m1", "Match day"), true) }
        activity = Robolectric.buildActivity(Mobile1001Activity::class.java).setup()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("My List").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("My List").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Match day").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Edit").assertExists()
    }
}
