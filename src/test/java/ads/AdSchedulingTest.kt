/*
 * Checks the ad schedule and the loader dispatch against one shared event emitter, whose every
 * event the test records in a single list. AdScheduler keeps added ads ordered by their play
 * position and drops an ad once it enters the error state. AdLoaderDispatcher hands each ad to the
 * loader registered for its type and passes each loader's results on to its own listener.
 * RecordingLoader only keeps the ads it is asked to load and the listener it is given.
 */
package ads

import app.ads.model.ImaAd
import app.ads.model.InternalAdItem
import app.ads.model.InterstitialAd
import app.ads.model.ProgressiveAd
import interstitial.InterstitialType
import playback.core.AdItemLoader
import com.bitmovin.player.api.event.PlayerEvent
import event.PauseEventId
import org.junit.Assert.assertEquals
import org.junit.Test
import subscription2.EventEmitter

class AdSchedulingTest {
    private val emitter = EventEmitter()
    private val events = ArrayList<Any>()

    init {
        // Subscribing to Any records every emitted event in order, so each test can later filter
        // by type, such as PauseEventId or AdError.
        emitter.on(Any::class) { events.add(it) }
    }

    /**
     * Builds an ad at a position string; by default its one source is a progressive file whose
     * address ends in that position.
     */
    private fun ad(position: String, source: app.ads.model.InternalAdSource = ProgressiveAd("https://ads.example/$position.mp4"), type: AdType = AdType.Progressive) =
        AdInstance(InternalAdItem(listOf(source), position), type)

    private class RecordingLoader : AdLoader {
        val loaded = ArrayList<AdInstance>()
        lateinit var queueListener: AdQueueListener
        override fun setListener(listener: AdQueueListener) { queueListener = listener }
        override fun loadAd(scheduledAdItem: AdInstance) { loaded.add(scheduledAdItem) }
        override fun release() {}
    }

    @Test
    fun theScheduleKeepsAdsInTimeOrderAndDropsFailedOnes() {
        val scheduler = AdScheduler(emitter)
        val post = ad("post")
        val mid = ad("50%")
        val pre = ad("pre")
        val atTen = ad("00:00:10")
        val unplaced = ad("later")

        // the content lasts 100 s: ads sort to 0, 10, 50 and 100, an unreadable position last
        scheduler.progress.value = 100.0
        // Added out of order; 50% becomes 50 s of the 100 s set just above.
        listOf(post, unplaced, mid, pre, atTen).forEach(scheduler::addItem)
        assertEquals(listOf(pre, atTen, mid, post, unplaced), scheduler.items.value)
        // Five additions produce five PauseEventId events, with ids 1 to 5 in the order of adding
        // rather than in the sorted order.
        assertEquals(listOf(1, 2, 3, 4, 5), events.filterIsInstance<PauseEventId>().map { it.id })
        // Removes the unreadable one, so the checks below hold only the placed ads.
        scheduler.removeItem(unplaced)

        // Setting ERROR on an ad still in the schedule removes it without any removeItem call.
        mid.setState(AdItemState.ERROR)
        assertEquals(listOf(pre, atTen, post), scheduler.items.value)

        // a removed ad no longer reaches the schedule through its state
        scheduler.removeItem(pre)
        // pre was already removed, so this LOADED state must not bring it back.
        pre.setState(AdItemState.LOADED)
        assertEquals(listOf(atTen, post), scheduler.items.value)
    }

    @Test
    fun eachAdGoesToTheLoaderOfItsTypeAndAMissingLoaderFailsIt() {
        val ima = RecordingLoader()
        val bitmovin = RecordingLoader()
        // Progressive maps to a real AdItemLoader and the two others to recorders; Interstitial
        // has no entry, which gives the missing-loader case.
        val dispatcher = AdLoaderDispatcher(mapOf(AdType.Ima to ima, AdType.Bitmovin to bitmovin, AdType.Progressive to AdItemLoader()), emitter)
        val loaded = ArrayList<AdInstance>()
        // This listener receives the loaded results of every registered loader through the
        // dispatcher.
        dispatcher.setListener(object : AdQueueListener {
            override fun onAdLoaded(scheduledAdItem: AdInstance) { loaded.add(scheduledAdItem) }
            override fun onAdError(scheduledAdItem: AdInstance, code: Int, message: String) {}
        })

        val imaAd = ad("pre", ImaAd("https://ads.example/vast.xml", 5.0, 8.0), AdType.Ima)
        // Both are IMA ads, but loadWithBitmovin sends this one to the Bitmovin loader.
        val imaThroughBitmovin = ad("post", ImaAd("https://ads.example/vmap.xml", 5.0, 8.0, loadWithBitmovin = true), AdType.Ima)
        val progressive = ad("10")
        val interstitial = ad("20", InterstitialAd("i-1", 10.0, object : InterstitialType { override val tag = "https://ads.example/list.json" }), AdType.Interstitial)
        // A separate schedule holding the interstitial shows that a failed load reaches schedules
        // through the ad's state alone.
        val scheduler = AdScheduler(emitter)
        scheduler.addItem(interstitial)

        listOf(imaAd, imaThroughBitmovin, progressive, interstitial).forEach(dispatcher::loadAd)
        assertEquals(listOf(imaAd), ima.loaded)
        assertEquals(listOf(imaThroughBitmovin), bitmovin.loaded)
        // a progressive ad loads at once, and its loader tells the dispatcher's listener
        assertEquals(AdItemState.LOADED, progressive.state)
        assertEquals(listOf(progressive), loaded)

        // no interstitial loader: the ad fails with 1301 and leaves the schedule
        val error = events.filterIsInstance<PlayerEvent.AdError>().single()
        assertEquals(1301 to "No ad loader registered for ad type Interstitial", error.code to error.message)
        assertEquals(AdItemState.ERROR, interstitial.state)
        assertEquals(emptyList<AdInstance>(), scheduler.items.value)

        // a loader's result reaches the dispatcher's listener through the shared listener
        ima.queueListener.onAdLoaded(imaAd)
        assertEquals(listOf(progressive, imaAd), loaded)
    }
}
