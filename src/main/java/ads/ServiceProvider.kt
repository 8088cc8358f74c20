/*
 * Builds one object per get() call and uses the integer factory to choose which. Each branch calls
 * get() on the five injected providers, casts each result to the type at that position, and passes
 * it to a constructor. The providers have type lb.c_2, the same type this class implements, so one
 * ServiceProvider can serve as a parameter of another. Every branch constructs a new object, so
 * repeated get() calls never share an instance. A provider that returns another type, or null
 * where a non-null type is expected, makes get() throw at the cast.
 */
package ads

import ads.bitmovin.AdDependencies
import ads.bitmovin.BitmovinAdLoader
import ads.common.AdPlaybackState
import ads.interstitial.InterstitialAdLoader
import ads.interstitial.InterstitialAdvertisingFactory
import android.content.Context
import android.os.Handler
import app.ads.ima.ImaAdLoader
import app.ads.ima.ImaComponentsProvider
import app.buffer.HlsManifestParser
import app.buffer.ExecutorHolder
import app.buffer.ViewContainer
import app.cast2.CastController
import app.cast2.ImaAdsTrackerHolder
import app.offline.OfflineContentRepository
import app.deficiency.DeficiencyService
import license.LicenseStore
import ads.AdLoaderDispatcher
import ads.AdQueueListener
import app.errors.ErrorHandler
import translator.AudioQualityTranslator
import app.playback.ActiveSourceResolver
import app.playback.ConfigService
import app.playback.ErrorRecoveryService
import app.playback.RecoveryStateHolder
import app.player.core.PlayerPositionHelper
import app.player.holder.PlayerHandler
import app.player2.ExoPlayerWrapper
import app.playlist.PlaylistGroupWatcher
import app.playlist.PlaylistLoader
import app.recovery.SourceRecoveryHandler
import app.scope.AppCoroutineScope
import app.scope.MainScopeProvider
import app.coroutine.CoroutineScopeProvider
import app.loader.Loader
import app.source.SourceFactory
import app.source.SourceLoader
import app.source.SourceLoaderConfig
import app.storage.PlaylistStorage
import app.store.EventBus
import app.store.PlaybackStore
import app.tracks.TrackSelectionController
import audio.AudioTrackIdStorage
import audio.SourceAudioHolder
import com.google.android.gms.cast.framework.CastContext
import hls.HlsDependencies
import playback.core.AdItemLoader
import playback.core.PlaybackContext
import subscription2.ErrorEmitter
import subscription2.EventEmitter
import subscription2.EventListenerRegistry
import tracking.EventReporter

class ServiceProvider(
    private val param1: lb.c_2,
    private val param2: lb.c_2,
    private val param3: lb.c_2,
    private val param4: lb.c_2,
    private val param5: lb.c_2,
    private val factory: Int
) : lb.c_2 {

    /**
     * Factory values 0 to 10 pick the numbered branches. Every other value, negative ones
     * included, builds HlsDependencies.
     */
    override fun get(): Any = when (factory) {
        // param4 is the only cast to a nullable type, so a null IMA provider is accepted; createAd
        // then warns and returns null for IMA items.
        0 -> {
            AdvertisingFactory(
                eventEmitter = param1.get() as EventEmitter,
                progressiveAdvertisingFactory = param2.get() as PlaybackContext,
                bitmovinAdvertisingFactory = param3.get() as AdDependencies,
                imaAdvertisingFactory = param4.get() as ImaComponentsProvider?,
                interstitialAdvertisingFactory = param5.get() as InterstitialAdvertisingFactory
            )
        }

        // Builds the AdType-to-loader map for AdLoaderDispatcher from the AdvertisingFactory's
        // dependencies. initialize is called on the ad player before any loader is built.
        1 -> {
            val adPlayer = param1.get() as LazyVideoAdPlayer
            val eventEmitter = param2.get() as EventEmitter
            val advertisingFactory = param3.get() as AdvertisingFactory
            val adErrorListener = param4.get() as AdQueueListener
            val adSchedule = param5.get() as AdSchedule
            adPlayer.initialize()
            val f = buildMap {
                // Progressive, Bitmovin and Interstitial loaders are always added. The Ima key
                // exists only when the IMA provider is non-null, so the map then has three entries
                // instead of four.
                put(AdType.Progressive, AdItemLoader())

                val imaComponentsProvider = advertisingFactory.imaAdvertisingFactory
                if (imaComponentsProvider != null) {
                    // Each dispatcher gets a fresh AdPlaybackState for its IMA loader, and
                    // provideViewGroup is called once, here at build time.
                    put(
                        AdType.Ima,
                        ImaAdLoader(
                            imaComponentsProvider.store,
                            imaComponentsProvider.eventEmitter,
                            imaComponentsProvider.deficiencyService,
                            imaComponentsProvider.adConfig,
                            imaComponentsProvider.timeService,
                            AdPlaybackState(),
                            imaComponentsProvider.imaAdFactory,
                            imaComponentsProvider.adViewProvider.provideViewGroup(),
                            imaComponentsProvider.adEventRelayProvider,
                            imaComponentsProvider.imaAdsComponentsProvider,
                            imaComponentsProvider.imaAdLoaderProvider,
                            imaComponentsProvider.coroutineScope
                        )
                    )
                }
                val bitmovinAdvertisingFactory = advertisingFactory.bitmovinAdvertisingFactory
                val bitmovinEventEmitter = bitmovinAdvertisingFactory.eventEmitter
                // The Bitmovin loader reports through a new EventReporter on the Bitmovin
                // factory's own emitter, and it also receives the AdSchedule from param5.
                put(
                    AdType.Bitmovin,
                    BitmovinAdLoader(
                        bitmovinAdvertisingFactory.adClient,
                        bitmovinAdvertisingFactory.vastResponseMapper,
                        bitmovinAdvertisingFactory.coroutineScope,
                        bitmovinAdvertisingFactory.timeService,
                        bitmovinEventEmitter,
                        EventReporter(bitmovinEventEmitter),
                        adSchedule
                    )
                )

                val interstitialAdvertisingFactory = advertisingFactory.interstitialAdvertisingFactory
                put(
                    AdType.Interstitial,
                    InterstitialAdLoader(
                        interstitialAdvertisingFactory.timeService,
                        interstitialAdvertisingFactory.adPresenter,
                        interstitialAdvertisingFactory.eventEmitter,
                        interstitialAdvertisingFactory.coroutineScope
                    )
                )
            }

            // The AdQueueListener from param4 is set as the dispatcher's listener right after
            // construction.
            AdLoaderDispatcher(f, eventEmitter)
                .apply { listener = adErrorListener }
        }

        // The providers must be given in constructor order, here starting with one that yields a
        // String. A mismatch shows up only as a cast failure when get() runs.
        2 -> SourceFactory(
            param1.get() as String,
            param2.get() as CoroutineScopeProvider,
            param3.get() as EventBus,
            param4.get() as EventListenerRegistry,
            param5.get() as ExoPlayerWrapper
        )

        // The SourceLoader from this branch is the type that case 4 expects from its param3.
        3 -> SourceLoader(
            param1.get() as SourceLoaderConfig,
            param2.get() as Context,
            param3.get() as ConfigService,
            param4.get() as EventEmitter,
            param5.get() as ErrorHandler
        )

        4 -> PlayerHandler(
            param1.get() as MainScopeProvider,
            param2.get() as EventEmitter,
            param3.get() as SourceLoader,
            param4.get() as ExoPlayerWrapper,
            param5.get() as ExecutorHolder
        )

        5 -> TrackSelectionController(
            param1.get() as AppCoroutineScope,
            param2.get() as PlaybackStore,
            param3.get() as ActiveSourceResolver,
            param4.get() as EventEmitter,
            param5.get() as ExoPlayerWrapper
        )

        6 -> CastController(
            param1.get() as CastContext,
            param2.get() as ImaAdsTrackerHolder,
            param3.get() as EventListenerRegistry,
            param4.get() as EventEmitter,
            param5.get() as Handler
        )

        // Like SourceFactory, this branch starts from a provider that yields a String in param1.
        7 -> SourceAudioHolder(
            param1.get() as String,
            param2.get() as ActiveSourceResolver,
            param3.get() as AudioQualityTranslator,
            param4.get() as OfflineContentRepository,
            param5.get() as AudioTrackIdStorage
        )

        // The ErrorRecoveryService from this branch is the type that case 9 expects from its
        // param4.
        8 -> {
            ErrorRecoveryService(
                param1.get() as AppCoroutineScope,
                param2.get() as ExoPlayerWrapper,
                param3.get() as EventEmitter,
                param4.get() as ActiveSourceResolver,
                param5.get() as PlayerPositionHelper
            )
        }

        // Needs an ErrorRecoveryService from param4 and a RecoveryStateHolder from param5, in that
        // order.
        9 -> {
            SourceRecoveryHandler(
                param1.get() as ActiveSourceResolver,
                param2.get() as DeficiencyService,
                param3.get() as ExoPlayerWrapper,
                param4.get() as ErrorRecoveryService,
                param5.get() as RecoveryStateHolder
            )
        }

        // Last numbered branch; any factory value past 10 falls through to HlsDependencies below.
        10 -> {
            PlaylistLoader(
                param1.get() as EventEmitter,
                param2.get() as ActiveSourceResolver,
                param3.get() as PlaylistStorage,
                param4.get() as LicenseStore,
                param5.get() as PlaylistGroupWatcher
            )
        }

        else -> HlsDependencies(
            param1.get() as CoroutineScopeProvider,
            param2.get() as Loader,
            param3.get() as OfflineContentRepository,
            param4.get() as HlsManifestParser,
            param5.get() as ViewContainer
        )
    }
}
