/*
 * Runs the app against BackendRule's server, opens a series through a deep link, and checks what
 * tapping an episode does. Before each test, paidSeries edits the served assets.json so that this
 * series needs package 2. A subscriber starts through launchSubscriber with the compose rule, and
 * a guest through launch. Each test then waits on text or tags rather than on fixed delays.
 */
package app.show

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import app1001.common.domain.model.EpisodeMedia
import backend.BackendRule
import backend.waitForTag
import backend.waitForText
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A paid series' page (package 2): its episodes play for a subscriber of that package; a guest is offered the plans. A series with a trailer shows a subscriber its Trailer tab. */
@RunWith(AndroidJUnit4::class)
class ShowPageJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    /**
     * Deep link to the series whose entry paidSeries edits.
     */
    private val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/series/desert-nights/series-desert-nights"))

    @Before
    fun paidSeries() = backend.serveEdited("assets.json") {
        // Inserts requiredPackage after the series' contentId. This only works while the JSON
        // holds that exact text.
        it.replace("\"contentId\": \"series-desert-nights\",", "\"contentId\": \"series-desert-nights\", \"requiredPackage\": 2,")
    }

    @Test
    fun aSubscribersEpisodeTapOnAPaidSeriesPlaysIt() {
        // get() gives the launched activity, whose shadow is read below for started intents.
        val main = backend.launchSubscriber(compose, link).get()
        compose.waitForText("The Well")
        // Taps the first clickable child of the second episode row, index 1. The episode id
        // checked at the end matches that row.
        compose.onAllNodesWithTag("details_episode_content")[1].onChildren().filter(hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // the player, after the notification permission's request that a sign-in starts
        var played: Intent? = null
        // Polls for up to ten seconds. Each pass runs pending work and drains started activities
        // until the player's activity appears.
        compose.waitUntil(10_000) {
            compose.waitForIdle()
            // nextStartedActivity gives null once none remain, which ends the sequence. Activities
            // other than the player are skipped.
            played = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == BitmovinPlayerActivity::class.java.name }
            played != null
        }
        // The player gets the tapped episode as the KEY_ARG_MEDIA parcelable.
        assertEquals("episode-desert-nights-2", played!!.getParcelableExtra<EpisodeMedia>("KEY_ARG_MEDIA")?.asset?.id)
    }

    @Test
    fun aGuestsEpisodeTapOnAPaidSeriesOpensThePlans() {
        backend.launch(link)
        // Waits for an episode title, so the rows have loaded before the tap.
        compose.waitForText("The Well")
        compose.onAllNodesWithTag("details_episode_content")[1].onChildren().filter(hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // A guest lands on the plans, shown by the monthly option's tag.
        compose.waitForTag("subscription_option_monthly")
    }

    @Test
    fun aSubscriberOnASeriesWithATrailerSeesItsTrailerTab() {
        backend.launchSubscriber(compose, Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/series/city-of-lanterns/s-201")))
        // Only a Trailer text inside the content_tabs node counts, so Trailer text elsewhere does
        // not end the wait.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Trailer") and hasAnyAncestor(hasTestTag("content_tabs"))).fetchSemanticsNodes().isNotEmpty() }
        // the page opens on its Episodes tab
        compose.waitForTag("details_episode_content")
    }
}
