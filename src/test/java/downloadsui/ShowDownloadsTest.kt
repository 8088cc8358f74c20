/*
 * Renders DownloadItemContent for a show with one completed episode in season 1 and one in season
 * 2. It checks that both season headers show, that tapping an episode's title passes that episode
 * to the play callback, and that the first ✕ passes the first episode to the delete callback.
 */
package downloadsui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.entitlement.NavArgumentConfigurer
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.download.DownloadState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** A show's downloads: its episodes under a header per season; a row plays its episode, its delete button deletes it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ShowDownloadsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun episodesStandUnderTheirSeasonAndAreDeletedOrPlayed() {
        // Each episode gets the given season, episode number 1, state Completed and 0L as its last
        // argument; its title, "Episode " plus the id, is what the tap below finds.
        fun episode(id: String, season: Int) = DownloadItemEpisode(id, "Episode $id", "show", season, 1, DownloadState.Completed, 0L)
        val show = DownloadItemShow("show", "The show", listOf(episode("a", 1), episode("b", 2)))
        val played = mutableListOf<Any?>()
        val deleted = mutableListOf<Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The play and delete lambdas record what they receive, so the assertions can compare them
        // with the show's own episode objects.
        activity.get().setContent { DownloadItemContent(show, {}, { played += it }, { deleted += it }, NavArgumentConfigurer(1)) }
        compose.onNodeWithTag("season_header_1").assertIsDisplayed()
        compose.onNodeWithTag("season_header_2").assertIsDisplayed()
        // "Episode b" is the second episode, in season 2, so the play callback should get
        // downloadedEpisodes[1].
        compose.onNodeWithText("Episode b").performClick()
        // The first ✕ on screen belongs to episode a in season 1, so the delete callback should
        // get downloadedEpisodes[0].
        compose.onAllNodesWithText("✕")[0].performClick()
        compose.waitForIdle()
        assertEquals(listOf(show.downloadedEpisodes[1]), played)
        assertEquals(listOf(show.downloadedEpisodes[0]), deleted)
        activity.close()
    }
}
