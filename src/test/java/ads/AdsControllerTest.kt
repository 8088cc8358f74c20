/*
 * Drives AdsController only through the playback store and the emitter: dispatching play and cast
 * states, writing the current time and emitting a first-frame event. It then checks which ads the
 * relay was asked to play, what stays in the shared scheduler and which state each ad reaches. The
 * scheduler, loader, emitter and tracker are shared by the test and the controller, and the scope
 * runs on Dispatchers.Unconfined, so the controller reacts in the calling thread as the store
 * changes.
 */
package ads

import app.ads.model.InternalAdItem
import app.ads.model.ProgressiveAd
import app.scope.AppCoroutineScope
import app.store.PlaybackStatus
import app.store.PlaybackStore
import app.store.SetConnectionState
import app.store.SetPlaybackState
import app.store.StateStoreImpl
import app.store.asMutable
import app.ui.touch.AdEventCallbacks
import castsession.CastConnectionState
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import playback.core.AdItemLoader
import subscription2.EventEmitter

class AdsControllerTest {
    private val emitter = EventEmitter()
    private val store = PlaybackStore(StateStoreImpl())
    private val played = ArrayList<AdInstance>()
    private val scheduler = AdScheduler(emitter)
    private val tracker = AdProgressTracker()

    /**
     * The returned controller is never used by the tests; only its subscriptions matter. The relay
     * records each ad it is asked to play in played, and the schedule's listener ignores removals.
     */
    private fun controller(config: PlayerConfig = PlayerConfig()): AdsController {
        val loader = AdItemLoader()
        return AdsController(
            store, emitter, AppCoroutineScope("ads", null, AdEventCallbacks(17), Dispatchers.Unconfined), config,
            loader, object : AdEventRelay { override fun play(scheduledAdItem: AdInstance) { played.add(scheduledAdItem) } },
            null, AdSchedule(scheduler, emitter, loader, object : AdScheduleListener { override fun onRemoved(scheduledAdItem: AdInstance) {} }),
            tracker, object : AdErrorCallback {},
        )
    }

    private fun ad(position: String, preloadOffset: Double = 0.0) =
        AdInstance(InternalAdItem(listOf(ProgressiveAd("https://ads.example/$position.mp4")), position, preloadOffset = preloadOffset), AdType.Progressive)

    private fun playAt(seconds: Double) {
        // Writes the time straight into the store's state, which the controller observes; no seek
        // is made.
        store.playbackState.currentTime.asMutable().value = seconds
    }

    @Test
    fun adsPlayOnceTheirTimeIsReachedWhilePlayingAndArePreloadedAheadAfterTheFirstFrame() {
        controller()
        val pre = ad("pre")
        val mid = ad("30", preloadOffset = 10.0)
        listOf(pre, mid).forEach(scheduler::addItem)

        // paused at the start: nothing plays yet
        assertEquals(emptyList<AdInstance>(), played)
        // Play makes the pre-roll due at once: it is played, leaves the schedule and is handed to
        // the tracker.
        store.dispatch(SetPlaybackState(PlaybackStatus.Play))
        assertEquals(listOf(pre), played)
        assertEquals(listOf(mid), scheduler.items.value)
        assertEquals(listOf(pre), tracker.trackedAds)

        // at 25 s the first frame counts as a finished seek: the mid-roll is loaded ahead of 30 s
        playAt(25.0)
        // Reaching 25 s alone does not load the mid-roll; only after the first frame is it loaded,
        // 5 s before its 30 s position and within its 10 s offset.
        assertEquals(AdItemState.NOT_LOADED, mid.state)
        emitter.emit(PlayerEvent.RenderFirstFrame())
        assertEquals(AdItemState.LOADED, mid.state)
        // At 30 s the mid-roll plays and the schedule becomes empty.
        playAt(30.0)
        assertEquals(listOf(pre, mid), played)
        assertEquals(emptyList<AdInstance>(), scheduler.items.value)
    }

    @Test
    fun whileCastingNoAdPlaysAndDueAdsAreDroppedWhenTheTweakSaysSo() {
        // With discardAdsWhileCasting, due ads are destroyed instead of played while a cast
        // session is connected.
        controller(PlayerConfig(tweaksConfig = TweaksConfig(discardAdsWhileCasting = true)))
        val due = ad("10")
        val later = ad("60")
        listOf(due, later).forEach(scheduler::addItem)
        store.dispatch(SetConnectionState(CastConnectionState.Connected))
        store.dispatch(SetPlaybackState(PlaybackStatus.Play))
        // At 20 s only the 10 s ad is due: it is destroyed and dropped, the 60 s ad stays queued
        // and nothing plays.
        playAt(20.0)

        assertEquals(emptyList<AdInstance>(), played)
        assertEquals(AdItemState.DESTROYED, due.state)
        assertEquals(listOf(later), scheduler.items.value)
    }
}
