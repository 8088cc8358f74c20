/*
 * Signs in through AppComponent and writes four titles through the content repository, three of
 * them with true. It then builds ContentViewModel for a "My content" page and polls the main
 * looper until the favourites count reaches the expected number. Favourites land in movie, series
 * and TV show panels in that order. Writing the movie again with false empties the movie panel but
 * keeps the panel itself.
 */
package app.content.state

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.CoroutineDispatchers
import app.continuation.PlaybackSettings
import app.continuation.PlayerStoreFactory
import app.di.factory.AppComponent
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.cms.Page
import backend.BackendRule
import backend.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ContentRepositoryImpl
import usecase.ContextModule

/** "My content": the signed-in user's favourites, in panels of movies, series and TV shows. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MyContentTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    /**
     * Supplies the content repository, the sign-in and the account context for this test.
     */
    private val component = AppComponent(ContextModule(application))

    @get:Rule
    val backend = BackendRule()

    @Test
    fun favouritesAreListedByKindAndAContentNoLongerFavouredLeavesTheList() {
        // Signs in before any writes, so they belong to a signed-in account.
        signIn(component)
        val content = component.contentRepositoryProvider.get() as ContentRepositoryImpl
        val movie = Movie("m-101", "The Long Road")
        runBlocking {
            content.updateWatchProgress(movie, true)
            content.updateWatchProgress(Show("series-desert-nights", "Desert Nights", subtype = ShowSubType.SERIES), true)
            content.updateWatchProgress(Show("show-morning-desert", "Morning in the Desert", subtype = ShowSubType.TV_SHOW), true)
            // Written with false, so this movie is not among the three counted below.
            content.updateWatchProgress(Movie("m-102", "Night Market"), false)
        }
        val context = component.createAccountContext()
        val viewModel = ContentViewModel(Page("mine", "My content"), PlayerStoreFactory(content), PlaybackSettings(context), PlaybackSettings(context), CoroutineDispatchers(application))
        // Polls every 20 ms for up to 10 seconds, idling the main looper so work posted to it
        // runs. A timeout returns quietly, and the assertion that follows reports the mismatch.
        fun waitForCount(count: Int) {
            val until = System.currentTimeMillis() + 10_000
            while (viewModel.uiState().value.totalWatchlistCount != count && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        waitForCount(3)
        // Each panel holds one id, in the order movies, series, TV shows.
        assertEquals(listOf(listOf("m-101"), listOf("series-desert-nights"), listOf("show-morning-desert")), viewModel.uiState().value.modules.map { module -> module.items.map { it.id } })
        assertEquals("My content", viewModel.uiState().value.page.title)

        // Writing false for the movie removes it from the favourites, bringing the count to two.
        runBlocking { content.updateWatchProgress(movie, false) }
        waitForCount(2)
        // The movie panel is still listed, now empty, so the panel positions stay fixed.
        assertEquals(listOf(emptyList(), listOf("series-desert-nights"), listOf("show-morning-desert")), viewModel.uiState().value.modules.map { module -> module.items.map { it.id } })
    }
}
