package watchlist

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app1001.common.domain.model.Movie
import app1001.common.domain.model.account.UserCredentials
import backend.BackendRule
import backend.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import repository.ContentRepositoryImpl

/** The My List tab: the signed-in user's favourites in a grid, under the "My content" screen's bar. */
@RunWith(AndroidJUnit4::class)
class MyListTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theMyListTabShowsTheFavourites() {
        val component = backend.appComponent
        component.createAccountContext().setUserCredentials(UserCredentials(userId = "u1"))
        runBlocking { (component.contentRepositoryProvider.get() as ContentRepositoryImpl).updateWatchProgress(Movie("m1", "Match day"), true) }
        backend.launch()
        compose.waitForText("My List")
        compose.onNodeWithText("My List").performClick()
        compose.waitForText("Match day", 10_000)
        compose.onNodeWithText("Edit").assertExists()
    }
}
