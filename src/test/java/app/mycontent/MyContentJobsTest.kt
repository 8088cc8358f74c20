/*
 * Drives My List, the continue-watching row and downloads end to end, through the Compose UI and
 * the app's repositories, against the server that BackendRule runs. Each test takes the app
 * component from BackendRule, signs in or seeds data before backend.launch(), then checks both the
 * screen and a direct read of the server's favourites or the local store. A restart is
 * backend.close() followed by backend.launch(), so whatever survives it was kept by the server or
 * the device. Every wait has its own timeout, because loading and server round trips finish
 * asynchronously after each tap.
 */
package app.mycontent

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import backend.waitForTag
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.continuation.ContainerRepository
import app1001.common.domain.model.DownloadMedia
import java.io.File
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import org.robolectric.Shadows.shadowOf
import app.coroutine.FavoritesApi
import app.di.factory.AppComponent
import app.flow.cont.UserAssetRepository
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MovieMedia
import app1001.common.domain.model.cms.Container
import backend.BackendRule
import backend.signIn
import backend.waitForText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import repository.ContentRepositoryImpl

/** The user's own content: My List (favourites, kept at the server) and continue watching. */
@RunWith(AndroidJUnit4::class)
class MyContentJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    /** Opens the My List tab once home has loaded, and waits until home (whose continue-watching row may hold the list's titles) has gone. */
    private fun openMyList() {
        // Waiting for home's "Trending now" text first means the My List tap lands on a loaded
        // screen.
        compose.waitForText("Trending now")
        compose.onNodeWithText("My List").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Trending now").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun twoFavouritesAreInMyListAndEditRemovesOneAlsoAfterARestart() {
        val component = backend.appComponent
        signIn(component)
        // The cast reaches the implementation's updateWatchProgress; here it is called with true
        // to seed titles that the test then expects in My List.
        val content = component.contentRepositoryProvider.get() as ContentRepositoryImpl
        // Both titles are seeded before launch, so the first My List screen can already show them.
        runBlocking {
            content.updateWatchProgress(Movie("m-101", "The Long Road"), true)
            content.updateWatchProgress(Movie("m-102", "Night Market"), true)
        }
        backend.launch()
        openMyList()
        compose.waitForText("Night Market", 10_000)
        compose.onNodeWithText("The Long Road").assertExists()

        // The top bar action turns the list into edit mode, where tapping a title removes it
        // instead of opening it.
        compose.onNodeWithTag("top_bar_action").performClick()
        compose.onNodeWithText("Night Market").performClick()
        // The removal is judged by the title leaving the screen, while the other title must stay.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Night Market").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("The Long Road").assertExists()
        // FavoritesApi, built over the account context, reads the favourites back from the server,
        // apart from any local copy; only m-101 may remain.
        assertEquals(listOf("m-101"), runBlocking { FavoritesApi(component.createAccountContext(), "").getFavorites() }.map { it.id })

        // After the relaunch, Night Market staying gone shows that the removal was kept and not
        // only shown.
        backend.close()
        backend.launch()
        openMyList()
        compose.waitForText("The Long Road", 10_000)
        assertTrue(compose.onAllNodesWithText("Night Market").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aFavouriteAddedOnItsPageIsOneThereAfterARestartAndIsRemovedThere() {
        val component = backend.appComponent
        signIn(component)
        // Reads the server's favourites as ids; it is called inside backend.waitFor, so it is
        // polled until it matches.
        fun favourites() = runBlocking { FavoritesApi(component.createAccountContext(), "").getFavorites() }.map { it.id }
        fun openHarbourLights() {
            compose.waitForText("Harbour Lights")
            // The title can appear in more than one row, so the first match is taken and scrolled
            // into view before its click action is sent.
            compose.onAllNodesWithText("Harbour Lights")[0].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
            // The details page counts as open once its favourite button exists.
            compose.waitForTag("details_favorite_button")
        }
        backend.launch()
        openHarbourLights()
        compose.onNodeWithTag("details_favorite_button").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForText("Added to your favourites")
        // kept at the server, then in the device's list
        backend.waitFor { favourites() == listOf("m-103") && runBlocking { component.localDataSource().isFavorite("m-103") } }

        backend.close()
        backend.launch()
        openHarbourLights()
        // After the restart the same button must see the title as a favourite, because this tap
        // must now remove it.
        compose.onNodeWithTag("details_favorite_button").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForText("Removed from your favourites")
        backend.waitFor { favourites().isEmpty() }
        assertEquals(emptyList<String>(), favourites())
    }

    @Test
    fun signedOutMyListShowsTheEmptyStateAndAFavouriteIsNotKept() {
        val component = backend.appComponent
        // Seeds a title with the same call as the first test but without signing in, and My List
        // must still show its empty state.
        runBlocking { (component.contentRepositoryProvider.get() as ContentRepositoryImpl).updateWatchProgress(Movie("m-101", "The Long Road"), true) }
        backend.launch()
        openMyList()
        compose.waitForText("No favourites yet", 10_000)
        compose.onNodeWithText("Browse titles").assertExists()
    }

    @Test
    fun savedProgressIsInContinueWatchingAndResumesThereAlsoOnAnotherDevice() {
        val component = backend.component
        signIn(component)
        // The cast gives the repository class that both saveProgress and ContainerRepository take.
        val watchHistory = component.userAssetRepositoryProvider.get() as UserAssetRepository
        val movie = Movie("m-101", "The Long Road", duration = 6_120_000)
        // saveProgress returns a Result whose value must be true, and getOrThrow rethrows a
        // failure; the position 600_000 is about a tenth of the 6_120_000 duration.
        assertTrue(runBlocking { watchHistory.saveProgress(movie, 600_000, 6_120_000) }.getOrThrow())

        val continueWatching = Container("continue-watching", Container.Template.Carousel(Container.ItemType.ContinueWatching))
        // A ContainerRepository built by hand over the same watch history reads the
        // continue-watching row without opening any screen.
        val rows = ContainerRepository(component.createAccountContext(), watchHistory, component.createPreferencesSource())
        // Takes only the first emission of the row's flow, so each call is a fresh read.
        fun inProgress() = runBlocking { rows.containerItems(continueWatching, 0).first().getOrThrow().items }
        assertEquals(listOf("m-101"), inProgress().map { it.id })
        assertEquals(600_000L, MovieMedia(inProgress().single() as Movie).watchedPosition)

        // another device of the same user: its local list is filled from the account
        runBlocking {
            // Wiping the local user data leaves the account on the server as the only place the
            // refresh can fill the list from.
            component.localDataSource().deleteUserData()
            AppComponent.createContentFlows(component).refresh()
        }
        // the refresh fills the local list in the background
        backend.waitFor { inProgress().isNotEmpty() }
        assertEquals(600_000L, MovieMedia(inProgress().single() as Movie).watchedPosition)
    }

    @Test
    fun aSubscriberDownloadsAnEpisodeFromItsPageThatPlaysFromTheDownloadsTabAndIsDeleted() {
        // Opens the app as a subscriber on a link to the series page; the returned activity is
        // used for back presses and for reading the activities it starts.
        val main = backend.launchSubscriber(compose, Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/series/Desert-Nights/series-desert-nights"))).get()
        // the subscriber's episodes offer their download
        compose.waitForText("Download", 30_000)
        compose.onAllNodesWithText("Download")[0].performSemanticsAction(SemanticsActions.OnClick)
        // the row's button shows the download's state; a second tap on a completed one does nothing
        compose.waitForText("Download ✓", 10_000)
        compose.onNodeWithText("Download ✓").performSemanticsAction(SemanticsActions.OnClick)
        // Matching is on exact text, so "Download ✓" isn't counted; one plain Download left means
        // the completed row did not go back to offering a download after the second tap.
        assertEquals(1, compose.onAllNodesWithText("Download").fetchSemanticsNodes().size)
        // Back is pressed through the activity's dispatcher inside runOnIdle, so it runs once
        // Compose is idle.
        compose.runOnIdle { main.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Downloads")
        compose.onNodeWithText("Downloads").performClick()
        // The downloads tab groups by series, with a count: one episode of Desert Nights.
        compose.waitForText("Desert Nights (1)", 10_000)
        compose.onNodeWithText("▶").performClick()
        // the start's notification-permission request may come before the player
        var started: Intent? = null
        compose.waitUntil(10_000) {
            // Each poll drains the activities started so far and skips any other, such as a
            // permission request, until the player's; nextStartedActivity returning null ends the
            // sequence.
            started = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == BitmovinPlayerActivity::class.java.name }
            started != null
        }
        // The player intent carries the download under KEY_ARG_MEDIA, and its path must be an
        // existing folder on disk.
        val media = started!!.getParcelableExtra<DownloadMedia>("KEY_ARG_MEDIA")!!
        assertEquals("episode-desert-nights-1", media.asset.id)
        assertTrue(File(media.downloadPath).isDirectory)
        // it plays from its folder, the backend gone
        backend.server.stop()
        // The player activity is built from the captured intent and taken through setup, then the
        // main looper is advanced by three seconds so playback can get under way.
        val screen = Robolectric.buildActivity(BitmovinPlayerActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Playback counts as started once the player's current time passes zero; the activity is
        // then taken down in lifecycle order.
        backend.waitFor { screen.get().playerViewModel.player.currentTime > 0.0 }
        assertTrue(screen.get().playerViewModel.player.currentTime > 0.0)
        screen.pause().stop().destroy()

        // Deleting the only download brings back the tab's empty message.
        compose.onNodeWithText("✕").performClick()
        compose.waitForText("You have no downloads yet.", 10_000)
    }
}
