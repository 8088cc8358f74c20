/*
 * Builds one object per get call, choosing what to build by the integer factory index and taking
 * its dependencies from three injected providers. Most branches cast each provider result to the
 * type they expect and pass it straight to a constructor, so the providers must be wired in the
 * order that branch reads them, or get throws ClassCastException. A few branches do more setup:
 * index 4 creates and schedules a timer-driven state, 9 configures a builder, 12 assembles a map
 * of ad managers keyed by ad source type, and 13 hands LazyValueSupplier instances to AdTracker.
 * Nothing is cached, so each get returns a new instance.
 */
package player.factories

import adcontrol.AdManager
import adsloader.AdsLoaderFactory
import adsource.AdsSourceConfig
import adsource.AdsSourceFactory
import adtracking.AdEventConsumer
import adtracking.AdTracker
import advertising.AdPlaybackController
import advertising.AdSourceType
import advertising.AdViewGroupHolder
import advertising.AdsManagerFactory
import ads.AdvertisingFactory
import ads.LazyVideoAdPlayer
import ads.VolumeSyncer
import media.source.AdPlaybackMediator
import adview.RexSubtitleProvider
import media.source.VideoAdPlayerFactory
import analytics.AnalyticsListener
import android.content.Context
import ads.bitmovin.AdController
import bitmovinads.BitmovinAdScheduler
import com.bitmovin.player.api.PlayerConfig
import concurrency.CoroutineContextHolder
import concurrency.CoroutineScopeProvider
import concurrency.PlayerScope
import app.cast2.EventScopeProvider
import app.cast2.PlaybackLoop
import app.cast2.TimelineProvider
import dispatching.CoroutineContextProvider
import subscription2.ErrorEmitter
import subscription2.EventEmitter
import subscription2.EventListenerRegistry
import exoplayer.AdsExtensionsHolder
import app.player2.AdsLoader
import app.player2.ExoPlayerWrapper
import app.ads.ima.ImaAdEventRelay
import app.ads.ima.ImaAdEventRelayProvider
import app.ads.ima.ImaAdsController
import app.ads.ima.ImaAdsEventListener
import app.ads.ima.ImaAdsState
import java.util.Timer
import loading.ManifestLoader
import loading.ProgressRecordManager
import loading.SourceLoader
import offline.OfflineContentListener
import offline.OfflineContentRepository
import offsets.HardwareCapability
import offsets.TrackOffsetTable
import app.playback.ActiveSourceResolver
import app.playback.ConfigService
import app.playback.PlaybackStateHandler
import progressive.ProgressiveAdScheduler
import progressive.ProgressiveAdsManager
import app.buffer.CompositeTracker
import app.buffer.ExecutorHolder
import schedule.MetadataSchedule
import scheduling.DatacastState
import player.providers.PeriodicTimerTask
import player.providers.TimerController
import app.store.EventBus
import app.store.PlaybackStore
import app.store.PlayerStateStore
import subtitles.ContentManagerBase
import subtitles.SubtitleSearchLoader
import app.player.core.CastTimeProvider
import timing.SetupManager
import app.player.core.SourceSyncController
import audio.AudioTrackIdStorage
import audio.CastAudioTrackManager
import tracks.RendererLoader
import tracks.SubtitleTrackManager
import tracks.VideoQualityManager

/**
 * The three providers are typed with a star projection, so each result is cast in the branch that
 * uses it.
 */
class ProviderFactory(
    val provider1: lb.c_2<*>,
    val provider2: lb.c_2<*>,
    val provider3: lb.c_2<*>,
    val factory: Int
) : lb.c_2<Any>
{
    override fun get(): Any
    {
        // Each branch calls get on provider1, provider2 and provider3 in that order before
        // constructing anything, so any side effects of the providers run in that order.
        return when (factory) {
            0 -> {
                // Indices 0 and 3 and the fallback branch take the same three dependency types;
                // only the class they build differs.
                PlayerComponentsHolder(
                    provider1.get() as PlaybackStore,
                    provider2.get() as ActiveSourceResolver,
                    provider3.get() as ExoPlayerWrapper
                )
            }
            1 -> {
                SourceSyncController(
                    provider1.get() as CoroutineScopeProvider,
                    provider2.get() as EventBus,
                    provider3.get() as ErrorEmitter
                )
            }
            2 -> {
                SetupManager(
                    provider1.get() as EventScopeProvider,
                    provider2.get() as EventEmitter,
                    provider3.get() as ConfigService
                )
            }
            3 -> {
                CastTimeProvider(
                    provider1.get() as PlaybackStore,
                    provider2.get() as ActiveSourceResolver,
                    provider3.get() as ExoPlayerWrapper
                )
            }
            4 -> {
                provider1.get()
                val configService = provider2.get() as ConfigService
                provider3.get()
                // The same controller is stored in the state and passed to the scheduled task, so
                // both act on one instance.
                val controller = TimerController(0)
                val state = DatacastState()
                state.controller = controller
                // The config is read only here, and its entries are copied into a new list, so
                // changing the config later does not change state.entries.
                val entries = configService.config.timerConfig.entries
                if (entries != null) {
                    // When the config has no entries, state.entries is left as it was.
                    state.entries = ArrayList(entries)
                }
                // Any timer the state already holds is cancelled before its reference is
                // overwritten by the new one.
                state.timer?.cancel()
                val timer = Timer()
                state.timer = timer
                val scheduledEntries = state.entries
                // For a null or empty entry list nothing is scheduled, but the new Timer is still
                // stored. When entries exist, the task first runs with zero delay.
                if (scheduledEntries != null && !scheduledEntries.isEmpty()) {
                    // Повторяем задачу каждые 10 секунд.
                    timer.scheduleAtFixedRate(PeriodicTimerTask(controller, scheduledEntries), 0L, 10000L)
                }
                // The branch returns the DatacastState, not the controller or the timer.
                state
            }
            5 -> {
                VolumeSyncer(
                    provider1.get() as PlayerScope,
                    provider2.get() as PlaybackStore,
                    provider3.get() as AdPlaybackController
                )
            }
            6 -> {
                VideoAdPlayerFactory(
                    provider1.get() as Context,
                    provider2.get() as PlayerConfig,
                    provider3.get() as AdsSourceFactory
                )
            }
            7 -> {
                RexSubtitleProvider(
                    provider1.get() as OfflineContentRepository,
                    provider2.get() as ExoPlayerWrapper,
                    provider3.get() as AdPlaybackMediator
                )
            }
            8 -> {
                AdManager(
                    provider1.get() as PlayerScope,
                    provider2.get() as CoroutineContextProvider,
                    provider3.get() as AdEventConsumer
                )
            }
            9 -> {
                val context = provider1.get() as Context
                val analyticsCollector = provider2.get() as J2.e_2
                // The flag is inverted: a config with restrictionDisabled set to true gives
                // builder.C the value false.
                val enabled = !(provider3.get() as PlayerConfig).playbackSettings.restrictionDisabled
                // The builder starts from S2.k_2.G, has C set, and is then turned into an S2.k_2
                // that is passed to AdsLoaderFactory.
                val builder = S2.j_2(S2.k_2.G)
                builder.C = enabled
                AdsLoaderFactory(
                    S2.k_2(builder),
                    analyticsCollector,
                    context
                )
            }
            10 -> {
                ImaAdEventRelay(
                    provider1.get() as PlayerScope,
                    provider2.get() as EventEmitter,
                    provider3.get() as ImaAdEventRelayProvider
                )
            }
            11 -> {
                AdsSourceFactory(
                    provider1.get() as Context,
                    provider2.get() as PlayerConfig,
                    provider3.get() as AdsSourceConfig
                )
            }
            12 -> {
                val lazyVideoAdPlayer = provider1.get() as LazyVideoAdPlayer
                val eventEmitter = provider2.get() as EventEmitter
                val advertisingFactory = provider3.get() as AdvertisingFactory
                // The lazy holder is resolved once here, and every ad manager built in this branch
                // shares the same video ad player.
                val videoAdPlayer = lazyVideoAdPlayer.getValue()
                // The map is keyed by ad source type. Progressive and Bitmovin are always added,
                // Ima only when an ima factory exists, and Interstitial reuses the Bitmovin
                // controller.
                val adsManagers = buildMap {
                    val progressiveFactory = advertisingFactory.progressiveFactory
                    val progressiveScheduler = ProgressiveAdScheduler(
                        videoAdPlayer,
                        progressiveFactory.eventEmitter,
                        progressiveFactory.timeService
                    )
                    // The progressive manager gets its own scheduler and a reference to the break
                    // decider's shouldPlayAdBreak, so each ad-break decision is passed back to
                    // that decider.
                    put(
                        AdSourceType.Progressive,
                        ProgressiveAdsManager(
                            videoAdPlayer,
                            progressiveFactory.handler,
                            progressiveFactory.store,
                            progressiveFactory.scope,
                            progressiveFactory.timeService,
                            progressiveFactory.playbackTimeProvider,
                            progressiveFactory.playbackService,
                            progressiveScheduler,
                            progressiveFactory.eventEmitter,
                            progressiveFactory.componentHolder.scheduling.breakDecider::shouldPlayAdBreak
                        )
                    )
                    val imaFactory = advertisingFactory.imaFactory
                    if (imaFactory != null) {
                        // The tracker gets the ima emitter, the time service and an initial
                        // ImaAdsState.None before the controller that uses it is built. The same
                        // tracker is later given to the listener.
                        val stateTracker = F3.H_2()
                        stateTracker.b = imaFactory.eventEmitter
                        stateTracker.c = imaFactory.timeService
                        stateTracker.d = ImaAdsState.None
                        // ImaAdsController receives the tracker and the ima factory's relay and
                        // components providers; its event listeners are set only after
                        // construction.
                        val imaController = ImaAdsController(
                            videoAdPlayer,
                            imaFactory.store,
                            imaFactory.scope,
                            imaFactory.eventEmitter,
                            imaFactory.playerConfig,
                            imaFactory.adConfig,
                            imaFactory.timeService,
                            imaFactory.playbackTimeProvider,
                            imaFactory.playbackService,
                            stateTracker,
                            imaFactory.relayProvider,
                            imaFactory.componentsProvider
                        )
                        val listener = ImaAdsEventListener(imaController, stateTracker)
                        // The old listener must be read before the assignment below overwrites it;
                        // otherwise it could not be removed from the video ad player.
                        val previousListener = imaController.eventListener
                        imaController.eventListener = listener
                        imaController.activeEventListener = listener
                        // Заменяем прежний слушатель плеера рекламы новым.
                        if (previousListener != null) {
                            videoAdPlayer.removeEventListener(previousListener)
                        }
                        // After the removal above, the listener list is replaced by a new list
                        // with the listener appended, so the new listener is registered in place
                        // of the old one.
                        videoAdPlayer.listeners = videoAdPlayer.listeners + listener
                        put(AdSourceType.Ima, imaController)
                    }
                    // Unlike the ima factory, bitmovinFactory is used without a null check.
                    val bitmovinFactory = advertisingFactory.bitmovinFactory
                    // The forwarder links the bitmovin emitter to the video ad player and is
                    // shared by the scheduler and the controller built next.
                    val eventForwarder = A0.e_2()
                    eventForwarder.a = bitmovinFactory.eventEmitter
                    eventForwarder.b = videoAdPlayer
                    val bitmovinScheduler = BitmovinAdScheduler(
                        videoAdPlayer,
                        eventForwarder,
                        bitmovinFactory.store,
                        bitmovinFactory.adEventConsumer
                    )
                    // The controller takes the scheduler, forwarder and video ad player built
                    // above, plus the bitmovin break decider's reference.
                    val adController = AdController(
                        bitmovinScheduler,
                        bitmovinFactory.adControls,
                        eventForwarder,
                        videoAdPlayer,
                        bitmovinFactory.adEventConsumer,
                        bitmovinFactory.componentHolder.scheduling.breakDecider::shouldPlayAdBreak,
                        bitmovinFactory.scope
                    )
                    // Bitmovin and Interstitial map to the same AdController instance, so one
                    // controller serves both source types.
                    put(AdSourceType.Bitmovin, adController)
                    put(AdSourceType.Interstitial, adController)
                }
                // The finished map and the emitter from the second provider go into the
                // AdsManagerFactory.
                AdsManagerFactory(adsManagers, eventEmitter)
            }
            13 -> {
                val lazyVideoAdPlayer = provider1.get() as LazyVideoAdPlayer
                val adEventConsumer = provider2.get() as AdEventConsumer
                val adViewGroupHolder = provider3.get() as AdViewGroupHolder
                // AdTracker calls the two suppliers each time it needs the consumer's currentMedia
                // or whether the holder has an ad view group, rather than reading them once at
                // construction. publish is passed as a bound reference.
                AdTracker(
                    lazyVideoAdPlayer.getValue(),
                    LazyValueSupplier(adEventConsumer, 8),
                    LazyValueSupplier(adViewGroupHolder, 9),
                    adEventConsumer::publish
                )
            }
            14 -> {
                // All three providers must yield MetadataSchedule instances, and the tracker
                // receives them in this fixed order.
                CompositeTracker(
                    listOf(
                        provider1.get() as MetadataSchedule, // SCTE
                        provider2.get() as MetadataSchedule, // date range
                        provider3.get() as MetadataSchedule  // event stream
                    )
                )
            }
            15 -> {
                SourceLoader(
                    provider1.get() as PlayerScope,
                    provider2.get() as PlaybackStore,
                    provider3.get() as AdsLoader
                )
            }
            16 -> {
                // Branches 16, 17, 18, 19 and 27 all take a String from the first provider and an
                // EventBus from the second; only the third dependency differs.
                ProgressRecordManager(
                    provider1.get() as String,
                    provider2.get() as EventBus,
                    provider3.get() as LoaderSequenceProvider
                )
            }
            17 -> {
                ManifestLoader(
                    provider1.get() as String,
                    provider2.get() as EventBus,
                    provider3.get() as AdsLoader
                )
            }
            18 -> {
                SubtitleSearchLoader(
                    provider1.get() as String,
                    provider2.get() as EventBus,
                    provider3.get() as AudioTrackIdStorage
                )
            }
            19 -> {
                ContentManagerBase(
                    provider1.get() as String,
                    provider2.get() as EventBus,
                    provider3.get() as ErrorEmitter
                )
            }
            20 -> {
                PlaybackLoop(
                    provider1.get() as ExecutorHolder,
                    provider2.get() as PlayerScope,
                    provider3.get() as EventEmitter
                )
            }
            21 -> {
                TimelineProvider(
                    provider1.get() as PlayerStateStore,
                    provider2.get() as EventEmitter,
                    provider3.get() as EventListenerRegistry
                )
            }
            22 -> {
                SubtitleTrackManager(
                    provider1.get() as CoroutineScopeProvider,
                    provider2.get() as EventBus,
                    provider3.get() as ErrorEmitter
                )
            }
            23 -> {
                VideoQualityManager(
                    provider1.get() as EventBus,
                    provider2.get() as AdsLoaderFactory,
                    provider3.get() as CoroutineScopeProvider
                )
            }
            24 -> {
                CastAudioTrackManager(
                    provider1.get() as PlayerScope,
                    provider2.get() as PlaybackStore,
                    provider3.get() as EventScopeProvider
                )
            }
            25 -> {
                RendererLoader(
                    provider1.get() as CoroutineScopeProvider,
                    provider2.get() as EventBus,
                    provider3.get() as ErrorEmitter
                )
            }
            26 -> {
                AdsExtensionsHolder(
                    provider1.get() as CoroutineContextHolder,
                    provider2.get() as AnalyticsListener,
                    provider3.get() as OfflineContentListener
                )
            }
            27 -> {
                TrackOffsetTable(
                    provider1.get() as String,
                    provider2.get() as EventBus,
                    provider3.get() as CoroutineScopeProvider
                )
            }
            28 -> {
                HardwareCapability(
                    provider1.get() as EventScopeProvider,
                    provider2.get() as EventEmitter,
                    provider3.get() as ActiveSourceResolver
                )
            }
            else -> {
                // This branch runs for every index not matched above, so a mistyped index builds
                // this handler instead of failing.
                PlaybackStateHandler(
                    provider1.get() as PlaybackStore,
                    provider2.get() as EventEmitter,
                    provider3.get() as ExoPlayerWrapper
                )
            }
        }
    }
}
