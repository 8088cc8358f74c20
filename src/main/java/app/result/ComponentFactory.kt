/*
 * Acts as a provider that, on each get call, builds one of many player components from the values
 * of two other providers, chosen by kind. Most kinds construct a fresh object from the two
 * dependencies. Kinds 8 and 9 instead wire a playback service into a TimeService and return that
 * service, and kind 10 assembles a default or experimental bandwidth meter from the player
 * configuration. The factory keeps no state besides its three constructor values, so whether
 * instances are shared is left to the supplying providers.
 */
package app.result

import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic
import androidx.media3.exoplayer.upstream.SlidingPercentile
import androidx.media3.common.C
import ads.AdSchedule
import ads.AdScheduleController
import ads.AdsReschedulingHandler
import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import assets.AssetLoader
import auth.AuthStore
import bandwidth.BandwidthMeterHolder
import bandwidth.BandwidthProvider
import bandwidth.ExponentialStatisticFactory
import bandwidth.PercentileStatisticFactory
import builder.EstimatorBuilder
import cast.CastChannel
import cast.CastEventDispatcher
import cast.CastMediaObserver
import cast.CastMessageHandler
import cast.CastMessenger
import cast.CastSessionBinder
import app.cast.CastSessionListener
import cast.CastStateObserver
import cast.CastStateProvider
import com.bitmovin.player.api.BandwidthEstimationMode
import com.bitmovin.player.api.BandwidthMeterType
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.g
import com.bitmovin.player.api.j
import com.bitmovin.player.api.media.a
import com.bitmovin.player.api.w
import com.google.android.gms.cast.framework.CastContext
import config.ConfigMatcher
import connectivity.ConnectivityMonitor
import estimation.ExperimentalMeter
import estimation.ParallelSampleEstimator
import subscription2.EventEmitter
import event.EventSubscriber
import inject.Provider2
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList
import loader.LoaderController
import loader.LoaderFactory
import media.MediaItemRepository
import messaging.MessageChannel
import metadata.MetadataResolver
import meter.StandardBandwidthMeter
import monitor.BandwidthMonitor
import notification.NotificationController
import offline.OfflineContentListener
import offline.OfflineContentObserver
import app.offline.OfflineContentRepository
import playback.AlternatePlaybackService
import playback.PlaybackReducer
import app.playback.PlaybackService
import app.store.PlaybackStore
import playback.PlayerFactory
import serialization.MessageSerializer
import source.SourceRepository
import store.ActionHandler
import store.ActionProcessor
import store.ActionSource
import store.StateDispatcher
import state.StateHolder
import store.StateReducer
import store.StateWriter
import store.Store
import store.StoreConnector
import sync.StateSynchronizer
import app.player.core.TimeService
import timeline.TimelineObserver
import timeline.TimelineSource
import timeline.TimelineStateHandler
import timing.LatencyEstimator
import checks.Checks
import util.ClockSource

/**
 * Builds one of several components from two dependency providers; [kind] selects which.
 */
class ComponentFactory(
    val first: Provider2<*>,
    val second: Provider2<*>,
    val kind: Int,
) : Provider2<Any> {

    /**
     * Every branch calls first.get() before second.get(), casts each result to the concrete type
     * that branch needs and passes both on, so a provider of the wrong type fails with
     * ClassCastException at the cast. Nothing is memoized here: two calls with the same kind
     * construct two objects.
     */
    override fun get(): Any = when (kind) {
        // Kind 0 groups the two date-range helpers into DateRangeParsers without transforming
        // them.
        0 -> {
            val tagParser = first.get() as DateRangeTagParser
            val durationResolver = second.get() as DateRangeDurationResolver
            DateRangeParsers(tagParser, durationResolver)
        }
        1 -> {
            val sourceRepository = first.get() as SourceRepository
            val eventEmitter = second.get() as EventEmitter
            LoaderFactory(sourceRepository, eventEmitter)
        }
        // Kinds chain by type: kind 1 builds the LoaderFactory that this branch takes first, and
        // kind 10 builds the BandwidthMeterHolder it takes second.
        2 -> {
            val loaderFactory = first.get() as LoaderFactory
            val bandwidthMeter = second.get() as BandwidthMeterHolder
            LoaderController(loaderFactory, bandwidthMeter)
        }
        3 -> {
            val stateHolder = first.get() as StateHolder
            val playbackStore = second.get() as PlaybackStore
            StateSynchronizer(stateHolder, playbackStore)
        }
        4 -> {
            val bandwidthProvider = first.get() as BandwidthProvider
            val eventEmitter = second.get() as EventEmitter
            BandwidthMonitor(bandwidthProvider, eventEmitter)
        }
        // Kinds 5 and 6 both take an OfflineContentRepository first, but pair it with an emitter
        // and a subscriber respectively.
        5 -> {
            val repository = first.get() as OfflineContentRepository
            val eventEmitter = second.get() as EventEmitter
            OfflineContentListener(repository, eventEmitter)
        }
        6 -> {
            val repository = first.get() as OfflineContentRepository
            val eventSubscriber = second.get() as EventSubscriber
            OfflineContentObserver(repository, eventSubscriber)
        }
        7 -> {
            val adSchedule = first.get() as AdSchedule
            val adsReschedulingHandler = second.get() as AdsReschedulingHandler
            AdScheduleController(adSchedule, adsReschedulingHandler)
        }
        // Kinds 8 and 9 build nothing new: they register the provided playback service with the
        // TimeService and hand back that same service, so each get call repeats the registration.
        8 -> {
            val playbackService = first.get() as PlaybackService
            val timeService = second.get() as TimeService
            timeService.setPlaybackService(playbackService)
            playbackService
        }
        // Same wiring as kind 8, with AlternatePlaybackService as the registered service.
        9 -> {
            val playbackService = first.get() as AlternatePlaybackService
            val timeService = second.get() as TimeService
            timeService.setPlaybackService(playbackService)
            playbackService
        }
        // Kind 10 picks the meter flavour from the type read at playerConfig.j.w and an optional
        // initial estimate override from playerConfig.g.a; either way the result is wrapped in a
        // BandwidthMeterHolder.
        10 -> {
            val context = first.get() as Context
            val playerConfig = second.get() as PlayerConfig
            val bandwidthMeterType = playerConfig.j.w
            val clock = ClockSource.DEFAULT
            val adaptationConfig = playerConfig.g
            // Fallback estimate used only by the Default branch; the Experimental branch does not
            // read it.
            var initialEstimate = 1000000L
            when (bandwidthMeterType) {
                is BandwidthMeterType.Default -> {
                    val initialEstimateOverride = adaptationConfig.a
                    val slidingWindowWeight = bandwidthMeterType.a
                    val applicationContext = context.applicationContext
                    // Initial bitrate estimates keyed by network type.
                    val initialEstimates = HashMap<Int, Long>(8)
                    // These seeds only fix the eight keys: the loop below overwrites every entry
                    // with initialEstimate, so with no usable override all eight map to 1000000.
                    initialEstimates[0] = 1000000L
                    initialEstimates[2] = C.TIME_UNSET
                    initialEstimates[3] = C.TIME_UNSET
                    initialEstimates[4] = C.TIME_UNSET
                    initialEstimates[5] = C.TIME_UNSET
                    initialEstimates[10] = C.TIME_UNSET
                    initialEstimates[9] = C.TIME_UNSET
                    initialEstimates[7] = C.TIME_UNSET
                    // Negative values fall back to the defaults.
                    val maxWeight = slidingWindowWeight.takeIf { it >= 0 } ?: 2000
                    // A null or negative override leaves initialEstimate at 1000000; an override
                    // of 500000 makes every key start at 500000.
                    initialEstimateOverride?.takeIf { it >= 0L }?.let { initialEstimate = it }
                    // Replacing values of existing keys while iterating keySet is not a structural
                    // change to the HashMap, so this loop does not throw
                    // ConcurrentModificationException.
                    for (networkType in initialEstimates.keys) {
                        initialEstimates[networkType] = initialEstimate
                    }
                    val meter = StandardBandwidthMeter(applicationContext, initialEstimates, maxWeight, clock, false)
                    // The same meter object fills both holder slots.
                    BandwidthMeterHolder(meter, meter)
                }
                is BandwidthMeterType.Experimental -> {
                    val initialEstimateOverride = adaptationConfig.a
                    val applicationContext = context.applicationContext
                    SlidingPercentile(1)
                    ArrayList<Any>()
                    ArrayDeque<Any>()
                    CopyOnWriteArrayList<Any>()
                    // Initial bitrate estimates keyed by network type.
                    val initialEstimates = HashMap<Int, Long>(8)
                    // Unlike the Default branch, these seeds survive when there is no override:
                    // key 0 keeps 1000000 and the other seven keep C.TIME_UNSET.
                    initialEstimates[0] = 1000000L
                    initialEstimates[2] = C.TIME_UNSET
                    initialEstimates[3] = C.TIME_UNSET
                    initialEstimates[4] = C.TIME_UNSET
                    initialEstimates[5] = C.TIME_UNSET
                    initialEstimates[10] = C.TIME_UNSET
                    initialEstimates[9] = C.TIME_UNSET
                    initialEstimates[7] = C.TIME_UNSET
                    val estimatorBuilder = EstimatorBuilder()
                    estimatorBuilder.statistic = SlidingWeightedAverageBandwidthStatistic()
                    estimatorBuilder.clock = clock
                    val latencyEstimator = LatencyEstimator(1)
                    val estimationMode = bandwidthMeterType.a
                    // This replaces the sliding-weighted-average statistic assigned above, so the
                    // estimator always uses the mode-specific one: an exponential statistic from
                    // the mode's a, or a percentile statistic from its a and b.
                    estimatorBuilder.statistic = when (estimationMode) {
                        is BandwidthEstimationMode.ExponentialWeightedAverage ->
                            ExponentialStatisticFactory.invoke(estimationMode.a)
                        is BandwidthEstimationMode.SlidingPercentile ->
                            PercentileStatisticFactory.invoke(estimationMode.a, estimationMode.b)
                    }
                    val sampleThreshold = bandwidthMeterType.b
                    // Negative sample thresholds are rejected here, after the statistic is chosen
                    // and before the builder is used; zero passes.
                    Checks.checkArgument(sampleThreshold >= 0L)
                    estimatorBuilder.sampleThreshold = sampleThreshold
                    // The estimator is built only after clock, statistic and threshold are set on
                    // the builder.
                    val estimator = ParallelSampleEstimator(estimatorBuilder)
                    // Any non-null override replaces all eight entries; there is no non-negative
                    // check as in the Default branch, so the value is used as given.
                    if (initialEstimateOverride != null) {
                        for (networkType in initialEstimates.keys) {
                            initialEstimates[networkType] = initialEstimateOverride
                        }
                    }
                    val meter = ExperimentalMeter(applicationContext, initialEstimates, latencyEstimator, estimator, true)
                    // The experimental option is applied after construction, from
                    // bandwidthMeterType.c.
                    meter.experimentalOption = bandwidthMeterType.c
                    BandwidthMeterHolder(meter, meter)
                }
            }
        }
        // Kinds 11 and 13 both take a StoreConnector, the type kind 26 constructs.
        11 -> {
            val storeConnector = first.get() as StoreConnector
            val timelineSource = second.get() as TimelineSource
            TimelineObserver(storeConnector, timelineSource)
        }
        12 -> {
            val playbackStore = first.get() as PlaybackStore
            val authStore = second.get() as AuthStore
            TimelineStateHandler(playbackStore, authStore)
        }
        13 -> {
            // The channel namespace arrives as a plain String from the first provider.
            val namespace = first.get() as String
            val storeConnector = second.get() as StoreConnector
            MessageChannel(namespace, storeConnector)
        }
        14 -> {
            val handler = first.get() as Handler
            val eventEmitter = second.get() as EventEmitter
            CastEventDispatcher(handler, eventEmitter)
        }
        15 -> {
            val castContext = first.get() as CastContext
            val sessionListener = second.get() as CastSessionListener
            CastSessionBinder(castContext, sessionListener)
        }
        // Kinds 16 and 17 take identical dependencies and differ only in the observer they build.
        16 -> {
            val store = first.get() as Store
            val castStateProvider = second.get() as CastStateProvider
            CastStateObserver(store, castStateProvider)
        }
        17 -> {
            val store = first.get() as Store
            val castStateProvider = second.get() as CastStateProvider
            CastMediaObserver(store, castStateProvider)
        }
        // Kind 18 takes a CastMessageHandler, the type kind 19 builds from an emitter and a
        // serializer.
        18 -> {
            val castChannel = first.get() as CastChannel
            val messageHandler = second.get() as CastMessageHandler
            CastMessenger(castChannel, messageHandler)
        }
        19 -> {
            val eventEmitter = first.get() as EventEmitter
            val messageSerializer = second.get() as MessageSerializer
            CastMessageHandler(eventEmitter, messageSerializer)
        }
        20 -> {
            val context = first.get() as Context
            val playerConfig = second.get() as PlayerConfig
            PlayerFactory(context, playerConfig)
        }
        // Kind 21 builds the PlaybackStore type that kinds 3 and 12 take as a dependency.
        21 -> {
            val store = first.get() as Store
            val playbackReducer = second.get() as PlaybackReducer
            PlaybackStore(store, playbackReducer)
        }
        22 -> {
            val assetManager = first.get() as AssetManager
            val configMatcher = second.get() as ConfigMatcher
            AssetLoader(assetManager, configMatcher)
        }
        23 -> {
            val context = first.get() as Context
            val eventEmitter = second.get() as EventEmitter
            ConnectivityMonitor(context, eventEmitter)
        }
        24 -> {
            val stateHolder = first.get() as StateHolder
            val stateWriter = second.get() as StateWriter
            StateDispatcher(stateHolder, stateWriter)
        }
        25 -> {
            val actionSource = first.get() as ActionSource
            val actionHandler = second.get() as ActionHandler
            ActionProcessor(actionSource, actionHandler)
        }
        26 -> {
            val store = first.get() as Store
            val stateReducer = second.get() as StateReducer
            StoreConnector(store, stateReducer)
        }
        else -> {
            // Any kind outside 0 to 26, including negatives, ends here, so an unexpected kind does
            // not fail by itself; it fails only if the providers do not supply a
            // MediaItemRepository and a MetadataResolver.
            val mediaItemRepository = first.get() as MediaItemRepository
            val metadataResolver = second.get() as MetadataResolver
            NotificationController(mediaItemRepository, metadataResolver)
        }
    }
}
