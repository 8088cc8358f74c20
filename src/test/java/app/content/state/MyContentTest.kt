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
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.cms.Page
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
    private val component = AppComponent(ContextModule(application))

    @Test
    fun favouritesAreListedByKindAndAContentNoLongerFavouredLeavesTheList() {
        component.createAccountContext().setUserCredentials(UserCredentials(userId = "u1"))
        val content = component.contentRepositoryProvider.get() as ContentRepositoryImpl
        val movie = Movie("m1", "Match day")
        runBlocking {
            content.updateWatchProgress(movie, true)
            content.updateWatchProgress(Show("s1", "Drama", subtype = ShowSubType.SERIES), true)
            content.updateWatchProgress(Show("s2", "Talk", subtype = ShowSubType.TV_SHOW), true)
            content.updateWatchProgress(Movie("m2", "Old match"), false)
        }
        val context = component.createAccountContext()
        val viewModel = ContentViewModel(Page("mine", "My content"), PlayerStoreFactory(content), PlaybackSettings(context), PlaybackSettings(context), CoroutineDispatchers(application))
        fun waitForCount(count: Int) {
            val until = System.currentTimeMillis() + 10_000
            while (viewModel.uiState().value.totalWatchlistCount != count && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        waitForCount(3)
        assertEquals(listOf(listOf("m1"), listOf("s1"), listOf("s2")), viewModel.uiState().value.modules.map { module -> module.items.map { it.id } })
        assertEquals("My content", viewModel.uiState().value.page.title)

        runBlocking { content.updateWatchProgress(movie, false) }
        waitForCount(2)
        assertEquals(listOf(emptyList(), listOf("s1"), listOf("s2")), viewModel.uiState().value.modules.map { module -> module.items.map { it.id } })
    }
}
