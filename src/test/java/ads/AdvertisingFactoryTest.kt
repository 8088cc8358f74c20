/*
 * Builds AdvertisingFactory from a full set of ad dependencies, once without IMA components and
 * once with them, and checks which AdType createAd picks for an item. The clock and playback
 * objects return zero or null or do nothing, so timing and seeking play no part. The factory warns
 * through the shared emitter when an IMA ad cannot be scheduled, and with IMA components its IMA
 * ads join the AdScheduler passed to ImaAdScheduler, which the test reads directly.
 */
package ads

import ads.bitmovin.AdControls
import ads.bitmovin.AdDependencies
import ads.interstitial.InterstitialAdPresenter
import ads.interstitial.InterstitialAdvertisingFactory
import android.app.Application
import android.os.Handler
import android.os.Looper
import app.ads.client.AdClient
import app.ads.events.AdEventConsumer
import app.ads.ima.AdViewProvider
import app.ads.ima.ImaAdEventRelayProvider
import app.ads.ima.ImaAdFactory
import app.ads.ima.ImaAdLoaderProvider
import app.ads.ima.ImaAdScheduler
import app.ads.ima.ImaAdsComponentsProvider
import app.ads.ima.ImaComponentsProvider
import app.ads.model.BitmovinAd
import app.ads.model.ImaAd
import app.ads.model.InternalAdItem
import app.ads.model.ProgressiveAd
import app.deficiency.DeficiencyService
import app.playback.PlaybackService
import app.player.core.PlaybackTimeProvider
import app.player.core.TimeService
import app.scope.AppCoroutineScope
import app.store.PlaybackStore
import app.store.StateStoreImpl
import app.ui.touch.AdEventCallbacks
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import androidx.test.ext.junit.runners.AndroidJUnit4
import playback.core.PlaybackContext
import subscription2.EventEmitter

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AdvertisingFactoryTest {
    private val emitter = EventEmitter()
    private val scope = AppCoroutineScope("ads", null, AdEventCallbacks(17), Dispatchers.Unconfined)
    private val store = PlaybackStore(StateStoreImpl())
    /**
     * Every time value is zero and the latency is null, so no check here can depend on playback
     * time.
     */
    private val clock = object : TimeService {
        override fun getLiveOffset() = 0.0
        override fun getDuration() = 0.0
        override fun getLatency(): Double? = null
        override fun getMaxTimeShift() = 0.0
        override fun getTimeShift() = 0.0
        override fun setPlaybackService(service: PlaybackService) {}
        override fun dispose() {}
    }
    private val playback = object : PlaybackService {
        override fun isLive() = false
        override fun timeShift(offset: Double) {}
        override fun seek(mediaItem: app.playback.MediaItem, position: Double) {}
    }
    private val timeProvider = object : PlaybackTimeProvider {}

    /**
     * Only the IMA provider differs between factories; the dependencies and the interstitial
     * factory are built the same way on each call.
     */
    private fun factory(ima: ImaComponentsProvider?) = AdvertisingFactory(
        emitter,
        PlaybackContext(emitter, clock, timeProvider, store, scope, playback, Handler(Looper.getMainLooper()), PlayerConfig()),
        AdDependencies(
            scope, clock, emitter, AdControls(store, emitter, timeProvider, playback), store,
            object : AdClient {},
            object : AdEventConsumer {
                override val currentMedia = null
                override var linearAd: app.ads.model.LinearAd? = null
                override fun consume(action: Any) {}
            },
            PlayerConfig(), object : ads.bitmovin.AdType {},
        ),
        ima,
        InterstitialAdvertisingFactory(clock, object : InterstitialAdPresenter {}, emitter, scope),
    )

    /**
     * Every item is a pre-roll; only its sources differ.
     */
    private fun item(vararg sources: app.ads.model.InternalAdSource) = InternalAdItem(sources.toList(), "pre")

    @Test
    fun theFirstSourceDecidesTheAdTypeAndImaNeedsTheImaComponents() {
        val warnings = ArrayList<PlayerEvent.Warning>()
        emitter.on(PlayerEvent.Warning::class) { warnings.add(it) }
        val imaTag = ImaAd("https://ads.example/vast.xml", 5.0, 8.0)

        val withoutIma = factory(null)
        // The Bitmovin source comes first, so the IMA source behind it plays no part and no IMA
        // components are needed.
        assertEquals(AdType.Bitmovin, withoutIma.createAd(item(BitmovinAd("https://ads.example/b.xml", 5.0, 8.0, null), imaTag))?.type)
        assertEquals(AdType.Progressive, withoutIma.createAd(item(ProgressiveAd("https://ads.example/p.mp4")))?.type)
        // An item with no sources yields null.
        assertNull(withoutIma.createAd(item()))
        // An IMA-first item without IMA components yields null and emits the single warning
        // checked next.
        assertNull(withoutIma.createAd(item(imaTag)))
        assertEquals(listOf("Cannot schedule Ads of source type IMA without the IMA SDK. "), warnings.map { it.message })

        // with the IMA components, an IMA ad joins their schedule until it fails
        val imaSchedule = AdScheduler(emitter)
        val withIma = factory(
            ImaComponentsProvider(
                ImaAdScheduler(scope, imaSchedule), store, emitter, DeficiencyService(emitter), AdvertisingConfig(), clock,
                object : ImaAdFactory {}, AdViewProvider { null }, object : ImaAdEventRelayProvider {},
                object : ImaAdsComponentsProvider {}, object : ImaAdLoaderProvider {}, scope,
            )
        )
        // createAd both creates and schedules the IMA ad; the test makes no addItem call.
        val imaAd = withIma.createAd(item(imaTag))!!
        assertEquals(AdType.Ima, imaAd.type)
        assertEquals(listOf(imaAd), imaSchedule.items.value)
        // An ERROR state removes it from the IMA schedule, as it does in the main schedule.
        imaAd.setState(AdItemState.ERROR)
        assertEquals(emptyList<AdInstance>(), imaSchedule.items.value)
    }
}
