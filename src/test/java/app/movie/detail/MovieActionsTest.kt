/*
 * Tests the actions MovieDetailViewModel offers a guest for a free movie that BackendRule serves.
 * No sign-in happens here. The view model is built through movieDetailViewModelFactory over a new
 * AppComponent and kept in a ViewModelStore that is cleared after the test.
 */
package app.movie.detail

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.AppComponent
import app1001.common.domain.model.Action
import app1001.common.domain.model.cms.Page
import backend.BackendRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import usecase.ContextModule

/** The actions a movie page offers, as its view model builds them from the catalogue's movie and the viewer. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MovieActionsTest {
    @get:Rule
    val backend = BackendRule()
    private val viewModels = ViewModelStore()

    @After
    fun clear() = viewModels.clear()

    @Test
    fun aGuestOnAFreeMovieIsOfferedToWatchForFreeThenFavouriteAndShare() {
        val component = AppComponent(ContextModule(ApplicationProvider.getApplicationContext()))
        val factory = movieDetailViewModelFactory(component, Page("movie", "Movie"), "movie-desert-road")
        val viewModel = ViewModelProvider.create(viewModels, factory)[MovieDetailViewModel::class]
        // state and actionsFlow are separate flows, so the test waits for both. An empty movie id
        // means the movie has not loaded yet.
        backend.waitFor { viewModel.state.value.movie.id.isNotEmpty() && viewModel.actionsFlow.value.actions.isNotEmpty() }

        assertEquals("The Desert Road", viewModel.state.value.movie.title)
        val movie = viewModel.state.value.movie
        // Order matters: WatchForFree first, then Favorite with false for a movie not yet
        // favourited, then Share, each built on the loaded movie.
        assertEquals(listOf(Action.WatchForFree, Action.Favorite(movie, false), Action.Share(movie)), viewModel.actionsFlow.value.actions)
    }
}
