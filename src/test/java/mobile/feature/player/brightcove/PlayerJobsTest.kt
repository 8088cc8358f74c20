/*
 * Exercises the player on the backend's served titles. The app is launched lazily on first use,
 * and each title is played by sending ContentPlay to the main view model and then building a
 * BitmovinPlayerActivity from the intent Robolectric recorded. Time is moved on by idling the main
 * looper for whole seconds, which advances the player's clock, ad countdowns and skip buttons.
 * backend.waitFor polls for state that arrives later, such as scheduled ads or the player
 * starting. The cases cover ads by package, track choice, live channels, trailers and episodes,
 * skip intro and next episode, the rating prompt, the kept watch position and a refused DRM
 * licence.
 */
package mobile.feature.player.brightcove

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.flow.cont.UserAssetRepository
import app.strings.ContentPlay
import app1001.common.domain.model.CuePoint
import app1001.common.domain.model.Episode
import app1001.common.domain.model.EpisodeMedia
import app1001.common.domain.model.LiveMedia
import app1001.common.domain.model.Media
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MovieMedia
import app1001.common.domain.model.Program
import app1001.common.domain.model.createMediaTrailer
import backend.BackendRule
import backend.signIn
import backend.waitForText
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import playerstate.PlayerOverlayState
import playerstate.PlayerUiEvent

/** The player's jobs, on the titles the backend serves: the app started, a title played as the main screen plays it. */
@RunWith(AndroidJUnit4::class)
class PlayerJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    /**
     * Lazy, so a test that edits served files or signs in can do so before first use launches the
     * app; the first access also waits for the home rows.
     */
    private val main by lazy { backend.launch().also { compose.waitForText("Trending now") } }

    /** Plays [media] as the started app's main screen does; the player screen that opens. */
    private fun play(media: Media): BitmovinPlayerActivity {
        compose.runOnIdle { main.viewModel.handleEvent(ContentPlay(media)) }
        compose.waitUntil(5_000) { shadowOf(main).peekNextStartedActivity() != null }
        // The recorded intent is replayed into a new Activity that Robolectric creates, starts and
        // resumes.
        return Robolectric.buildActivity(BitmovinPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The asset [id] as the app reads it from the backend. */
    private fun asset(id: String): MediaAsset = runBlocking {
        (backend.appComponent.userAssetRepositoryProvider.get() as UserAssetRepository).fetchAssetsById(id).getOrThrow() as MediaAsset
    }

    /** Waits (10 s at most) until the screen shows [text]. */
    private fun shows(text: String) {
        backend.waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).assertExists()
    }

    /** Lets [seconds] of the player's clock pass. */
    private fun playFor(seconds: Long) {
        // Idling the main looper for the span advances Robolectric's clock and runs everything due
        // on it; the Compose idle afterwards lets the screen catch up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        compose.waitForIdle()
    }

    @Test
    fun aFreeViewerSeesTheTitlesPreRollWithItsControlsThenTheTitle() {
        val screen = play(MovieMedia(asset("movie-desert-road") as Movie))
        val player = screen.playerViewModel.player
        // A free viewer's movie begins with a pre-roll ad before the title.
        backend.waitFor { screen.playerViewModel.viewState.value.adPlaying }
        shows("00 : 10")
        shows("1 / 1 Ad")
        compose.onNodeWithTag("player_ad_controls").assertExists()
        compose.onNodeWithTag("player_settings").assertDoesNotExist()
        // the mid-roll waits for its time; the title waits for the ad, whose countdown runs
        assertEquals(listOf("2970.0"), player.scheduledAds.map { it.position })
        playFor(6)
        // Six seconds into the 10 s countdown it reads 10 - 6 = 4, and the title's time is still
        // 0.
        shows("00 : 04")
        assertEquals(0.0, player.currentTime, 0.0)

        // Five more seconds, 11 in all, run past the 10 s ad, so the ad controls go and the
        // title's duration shows.
        playFor(5)
        assertFalse(screen.playerViewModel.viewState.value.adPlaying)
        compose.onNodeWithTag("player_ad_controls").assertDoesNotExist()
        shows("01:39:00")
        playFor(2)
        assertTrue(player.currentTime > 0.0)
    }

    @Test
    fun aSubscriberWithAPaidPackageGetsNoAds() {
        // Raises the first user's packageCode from 0 to 2 before signing in, so the account has a
        // paid package.
        backend.serveEdited("users.json") { it.replaceFirst("\"packageCode\": 0", "\"packageCode\": 2") }
        signIn(backend.appComponent)
        // The title is played only once the subscription details report package 2.
        backend.waitFor { main.viewModel.subscriptionDetails.value.packageCode == 2 }
        val screen = play(MovieMedia(asset("movie-desert-road") as Movie))
        shows("01:39:00")
        playFor(2)
        assertFalse(screen.playerViewModel.viewState.value.adPlaying)
        assertTrue(screen.playerViewModel.player.scheduledAds.isEmpty())
        assertTrue(screen.playerViewModel.player.currentTime > 0.0)
    }

    @Test
    fun anAdCuedInTheTitlesLastSecondsPlaysAfterItsEndAndThenItCompletes() {
        val movie = asset("movie-desert-road") as Movie
        // Cues an ad 2000 ms before the movie's end; the player schedules it as -2.0, counted in
        // seconds from the end.
        val screen = play(MovieMedia(movie.copy(cuePoints = listOf(CuePoint("CODE", movie.duration - 2000, "AD_ENDING")))))
        val state = screen.playerViewModel.viewState
        backend.waitFor { screen.playerViewModel.player.scheduledAds.isNotEmpty() }
        assertEquals(listOf("-2.0"), screen.playerViewModel.player.scheduledAds.map { it.position })
        // 01:39:00 is 5940 s, so seeking to 5938 s lands 2 s before the end, where the ad is cued.
        screen.playerViewModel.onEvent(PlayerUiEvent.Seek(5938.0))
        playFor(3)
        assertTrue(state.value.adPlaying)
        assertFalse(state.value.isFinished)
        // Eleven more seconds take the ad to its end, after which the title counts as finished.
        playFor(11)
        assertFalse(state.value.adPlaying)
        assertTrue(state.value.isFinished)
    }

    @Test
    fun moreShowsTheStreamsTracksThosePlayingMarkedAndAChoiceTakesTheirPlace() {
        val screen = play(MovieMedia(asset("movie-desert-road") as Movie))
        playFor(11) // its pre-roll
        shows("01:39:00")
        compose.onNodeWithTag("player_settings").performClick()
        compose.onNodeWithTag("player_settings_sheet")
        // A ✓ marks the playing subtitle and quality, and three spaces pad the other entries, as
        // the later lookups rely on.
        compose.onNodeWithText("✓ Arabic").assertExists()
        compose.onNodeWithText("✓ 1080p").assertExists()
        // Opening the settings sheet pauses playback; choosing a track resumes it, as checked
        // below.
        assertFalse(screen.playerViewModel.player.isPlaying)

        compose.onNodeWithText("   French", substring = true).performClick()
        assertEquals("subs-fr", screen.playerViewModel.player.source!!.selectedSubtitleTrack!!.id)
        assertTrue(screen.playerViewModel.player.isPlaying)
        playFor(3)
        // After 3 s the French subtitle's cue text is on screen.
        compose.onNodeWithText("La route commence ici.").assertExists()

        compose.onNodeWithTag("player_settings").performClick()
        compose.onNodeWithText("   720p").performScrollTo().performClick()
        assertEquals("video-720", screen.playerViewModel.player.source!!.selectedVideoQuality!!.id)
        compose.onNodeWithTag("player_settings").performClick()
        compose.onNodeWithText("✓ 720p").assertExists()
        compose.onNodeWithText("   1080p").assertExists()
    }

    @Test
    fun liveTvsChannelPlaysItsLiveStreamWithTheLiveControls() {
        // Touches the lazy property so the app is launched before the tab is clicked.
        main
        compose.onNodeWithText("Live TV").performClick()
        compose.waitForText("Headlines")
        compose.onNodeWithText("News 24").performClick()
        var started: Intent? = null
        compose.waitUntil(10_000) {
            // Drains recorded starts, dropping any for other components, until one for the player
            // appears.
            started = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == BitmovinPlayerActivity::class.java.name }
            started != null
        }
        val screen = Robolectric.buildActivity(BitmovinPlayerActivity::class.java, started).setup().get()
        // the channel's stream is read from the catalogue first: 30 s at most on a loaded machine
        repeat(3) { backend.waitFor { screen.playerViewModel.player.isPlaying } }
        // The stream URL is the served base URL followed by the channel's CDN path.
        assertEquals(backend.server.baseUrl + "cdn/live/news-24.m3u8", screen.playerViewModel.player.source!!.config.url)
        assertTrue(screen.playerViewModel.viewState.value.isLive)
        shows("LIVE")
    }

    @Test
    fun theTrailerTheNightPorterAndSportOnePlayTheirServedStreams() {
        val sport = LiveMedia(Program("sport-live-match", mediaId = "channel-sport"))
        // Plays a trailer, an episode and a live channel in turn from the same main screen, each
        // in a new player Activity.
        for (media in listOf(createMediaTrailer("trailer-m-107"), EpisodeMedia(asset("episode-s-201-1") as Episode, emptyList()), sport)) {
            val screen = play(media)
            repeat(3) { backend.waitFor { screen.playerViewModel.player.isPlaying } }
            playFor(2)
            // the channel plays at its live edge; the others' time moves
            assertTrue(screen.playerViewModel.viewState.value.isLive == (media == sport))
            assertTrue(media == sport || screen.playerViewModel.player.currentTime > 0.0)
        }
        // Checked once at the end, while the last media played, the channel, is on screen.
        shows("LIVE")
    }

    @Test
    fun theTrailersTitleRowShowsItsName() {
        play(createMediaTrailer("trailer-m-107"))
        shows("Golden Hour, trailer")
    }

    @Test
    fun skipIntroJumpsPastItAndAtTheCreditsTheNextEpisodePlays() {
        val first = asset("episode-desert-nights-1") as Episode
        val episodes = listOf(first, asset("episode-desert-nights-2") as Episode)
        val screen = play(EpisodeMedia(first, episodes))
        // The shown time is 45:00 while the episode plays; after 11 s the skip-intro button is
        // clicked and the time shows 00:40.
        shows("45:00")
        playFor(11)
        compose.onNodeWithTag("player_skip_intro").performClick()
        shows("00:40")

        // at the end of the credits' countdown, the next episode plays
        screen.playerViewModel.onEvent(PlayerUiEvent.Seek(2610.0))
        backend.waitFor { screen.playerViewModel.viewState.value.media!!.asset.id == "episode-desert-nights-2" && screen.playerViewModel.player.isPlaying }
        assertEquals("episode-desert-nights-2", screen.playerViewModel.viewState.value.media!!.asset.id)
        shows("The Well")
    }

    @Test
    fun atTheEndTheRatingPromptShowsAndTheAnswerGoesToTheAccount() {
        signIn(backend.appComponent)
        val screen = play(MovieMedia(asset("movie-desert-road") as Movie))
        playFor(11) // its pre-roll
        shows("01:39:00")
        // watched from an hour and a half ago
        screen.playerViewModel.uiState.update { it.copy(lastPlaybackAtEpochSeconds = (System.currentTimeMillis() / 1000 - 5400).toInt()) }
        // Seeking to 2 s before the 5940 s end and playing 3 s finishes the title, which brings up
        // the rating prompt for the signed-in viewer.
        screen.playerViewModel.onEvent(PlayerUiEvent.Seek(5938.0))
        playFor(3)
        assertTrue(screen.playerViewModel.viewState.value.isFinished)
        shows("Did you enjoy The Desert Road?")
        compose.onNodeWithText("I liked it").performClick()
        // The backend records ratings keyed by user and content id; the test waits for one on this
        // movie and reads its JSON status.
        val ratings = backend.server.accountDialogRoutes.ratingsByUserAndContent
        backend.waitFor { ratings.keys.any { it.second == "movie-desert-road" } }
        val rating = ratings.entries.single { it.key.second == "movie-desert-road" }.value
        assertEquals("LIKE", rating["status"]!!.jsonPrimitive.content)
    }

    @Test
    fun leavingThePlayerKeepsThePositionAndHomeContinuesWatchingThere() {
        signIn(backend.appComponent)
        // Sent by hand instead of through play(), because the recorded starts may hold another
        // Activity ahead of the player.
        compose.runOnIdle { main.viewModel.handleEvent(ContentPlay(MovieMedia(asset("m-103") as Movie))) }
        val player = BitmovinPlayerActivity::class.java.name
        // the start's notification-permission request may come first
        compose.waitUntil(10_000) {
            // Pops every recorded start that is not the player, then waits until the player's
            // start is at the head.
            while (shadowOf(main).peekNextStartedActivity()?.let { it.component?.className != player } == true) shadowOf(main).nextStartedActivity
            shadowOf(main).peekNextStartedActivity() != null
        }
        // The controller is kept, not just the Activity, so the test can take it through pause,
        // stop and destroy.
        val screen = Robolectric.buildActivity(BitmovinPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        playFor(20)
        // back: the screen closes, and the system stops it
        compose.runOnIdle { screen.get().onBackPressedDispatcher.onBackPressed() }
        assertTrue(screen.get().isFinishing)
        // After finishing, the Activity is moved through pause, stop and destroy as the system
        // would; home's Continue watching row is then expected.
        screen.pause().stop().destroy()
        shows("Continue watching")
        val kept = runBlocking { backend.appComponent.localDataSource().observeWatchedAssets(true).first() }.single { it.id == "m-103" } as Movie
        // About 20 s of playing is expected to be kept in milliseconds, with 19 to 22 s allowed.
        assertTrue(kept.watchedPosition in 19_000L..22_000L)
    }

    @Test
    fun aProtectedTitleAsksTheLicenceServiceWhichRefusesAndTheErrorShows() {
        val screen = play(MovieMedia(asset("movie-river-city") as Movie))
        shows("Something went wrong. Please try again.")
        // The title is marked as protected through the proxy DRM, and the backend records each
        // licence request it refuses.
        assertTrue(screen.playerViewModel.viewState.value.isProxyDrmProtected)
        backend.waitFor { backend.server.player.refusedLicences.isNotEmpty() }
        // online, the player loads the title on its start twice (the connection's and the media's collector), each asking
        assertEquals(listOf("widevine" to "pid-river-city"), backend.server.player.refusedLicences.distinct())
        assertEquals(PlayerOverlayState.Error, screen.playerViewModel.overlayState.value)
    }
}
