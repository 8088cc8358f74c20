/*
 * Tests that DetailViewModel.setFavorite on a movie page reports watchlist analytics. A signed-in
 * user's MovieDetailViewModel is built from movieDetailViewModelFactory while BackendRule serves
 * data. Each toggle calls setFavorite, then polls the shared AnalyticsTracker history until a
 * target number of watchlist events is reached, idling the main looper between checks. Events are
 * counted from the history's size before the toggles, since that history is a single instance that
 * may already hold events.
 */
package app.movie.detail

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.di.factory.AppComponent
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Page
import backend.BackendRule
import backend.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.ContextModule

/** The favourite button of a detail page (DetailViewModel.setFavorite), on a movie page as the component builds it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FavouriteToggleTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    private val component = AppComponent(ContextModule(application))
    private val viewModels = ViewModelStore()

    @get:Rule
    val backend = BackendRule()

    @After
    fun clear() = viewModels.clear()

    /**
     * Keeps the added, removed and viewed watchlist events, each paired with its watchlist_count
     * property.
     */
    private fun watchlistEvents(): List<Pair<String, Any?>> = AnalyticsTracker.instance.history()
        .filter { it.name.endsWith("_watchlist") || it.name == "watchlist_viewed" }
        .map { it.name to it.properties()["watchlist_count"] }

    /**
     * events is the total number of watchlist events to wait for, not the number this call adds.
     * The wait gives up after ten seconds.
     */
    private fun toggle(viewModel: MovieDetailViewModel, movie: Movie, favourite: Boolean, events: Int) {
        viewModel.setFavorite(movie, favourite)
        val until = System.currentTimeMillis() + 10_000
        while (watchlistEvents().size < events && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun addingAndRemovingAFavouriteReportsTheWatchlistCountEachTime() {
        signIn(component)
        val factory = movieDetailViewModelFactory(component, Page("movie", "Movie"), "m-101")
        val viewModel = ViewModelProvider.create(viewModels, factory)[MovieDetailViewModel::class]
        val before = watchlistEvents().size
        val movie = Movie("m-101", "The Long Road")

        // Each toggle records two events, the action and a watchlist_viewed, so the targets step
        // by two: before + 2, then before + 4.
        toggle(viewModel, movie, true, before + 2)
        toggle(viewModel, movie, false, before + 4)
        // The counts are strings: "1" after adding and "0" after removing.
        assertEquals(
            listOf("added_to_watchlist" to "1", "watchlist_viewed" to "1", "removed_from_watchlist" to "0", "watchlist_viewed" to "0"),
            watchlistEvents().drop(before),
        )
    }
}
