/*
 * A single provider class that builds one of eighteen player components from four argument
 * providers, chosen by an index fixed at construction. Each get call asks the providers for
 * values, casts them to the types that branch expects and constructs a new object, so nothing is
 * cached here. The four-provider constructor serves indices 0 to 16. The two-factory constructor
 * fixes index 17, the AdPlayer branch, which reads two of its arguments straight from factories. A
 * null or wrongly typed value makes a cast throw when get runs, not at construction.
 */
package app.player.core

import ads.AdPlaybackEventSender
import ads.AdPlayer
import android.content.Context
import app.di.InstanceFactory as f_2
import cast.CastController
import cast.CastSessionHandler
import com.bitmovin.player.api.PlayerConfig
import com.google.android.gms.cast.framework.CastContext
import config.ConfigProvider
import decoding.DecoderHandler
import subscription2.EventEmitter
import subscription2.ErrorEmitter
import app.player2.ExoPlayerWrapper
import inject.Provider2 as c_2
import mapping.TrackMapper
import media.MediaFactory
import media.MediaProvider
import media.MediaResolver
import media.MediaSourceController
import parsing.ParserFactory
import player.PlayerStateHandler
import quality.QualityController
import quality.QualityHandler
import rendering.RendererController
import rendering.RendererHandler
import scope.PlayerScopeProvider
import coroutines.ScopeProvider
import scope.SourceScopeProvider
import session.SessionController
import source.SourceConfigHandler
import source.SourceController
import source.SourceListener
import source.SourceLoader
import app.playback.ActiveSourceResolver
import app.store.PlaybackStore
import app.store.PlayerStateStore
import app.store.PlaybackStore as SourceStateStore
import track.TrackController
import track.TrackSelector

// Creates the instance selected by index from the four argument providers
class ServiceFactory : c_2<Any?> {

    /**
     * Indices 0 to 16 each pick one branch in get. Every other value, 17 included, falls to the
     * AdPlayer branch.
     */
    private val index: Int

    /**
     * Outside indices 0 to 16, both this field and fourthArg must be InstanceFactory objects,
     * because that branch casts them and reads b directly; any other provider makes the cast
     * throw.
     */
    private val thirdArg: c_2<*>

    private val fourthArg: c_2<*>

    private val firstArg: c_2<*>

    private val secondArg: c_2<*>

    constructor(firstArg: c_2<*>, secondArg: c_2<*>, thirdArg: c_2<*>, fourthArg: c_2<*>, index: Int) {
        this.index = index
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Takes the two InstanceFactory objects first but stores them as third and fourth, and
     * forwards index 17. Every instance made through this constructor therefore builds an
     * AdPlayer.
     */
    constructor(thirdArg: f_2<*>, fourthArg: f_2<*>, firstArg: c_2<*>, secondArg: c_2<*>) :
        this(firstArg, secondArg, thirdArg, fourthArg, 17)

    /**
     * Providers are asked for values in the order the constructor arguments are written, so a
     * provider with side effects runs once per call, in that order. Branch 4 and the else branch
     * read in an order different from how they pass the values on.
     */
    override fun get(): Any? {
        when (index) {
            0 -> {
                // SourceStateStore is an import alias of PlaybackStore, so this cast and the
                // PlaybackStore casts in other branches check the same type.
                return DvrWindowSync(
                    firstArg.get() as String,
                    secondArg.get() as SourceStateStore,
                    thirdArg.get() as ErrorEmitter,
                    fourthArg.get() as ExoPlayerWrapper
                )
            }
            1 -> {
                return ProgressReporter(
                    firstArg.get() as ScopeProvider,
                    secondArg.get() as PlaybackStore,
                    thirdArg.get() as PlayerConfig,
                    fourthArg.get() as EventEmitter
                )
            }
            // The third and fourth providers must both yield PlaybackObserver values; only their
            // position tells the controller which one is which.
            2 -> {
                return PlaybackJobController(
                    firstArg.get() as ScopeProvider,
                    secondArg.get() as PlaybackStore,
                    thirdArg.get() as PlaybackObserver,
                    fourthArg.get() as PlaybackObserver
                )
            }
            3 -> {
                return PlayerStateHandler(
                    firstArg.get() as PlaybackStore,
                    secondArg.get() as EventEmitter,
                    thirdArg.get() as PlaybackObserver,
                    fourthArg.get() as SourceListener
                )
            }
            // Providers are read first to fourth, but TrackController receives them as monitor,
            // selector, emitter and scope provider, so the first provider's value is passed last.
            4 -> {
                val scopeProvider = firstArg.get() as ScopeProvider
                val playbackMonitor = secondArg.get() as PlaybackMonitor
                val eventEmitter = thirdArg.get() as EventEmitter
                val trackSelector = fourthArg.get() as TrackSelector
                return TrackController(playbackMonitor, trackSelector, eventEmitter, scopeProvider)
            }
            5 -> {
                return MediaSourceController(
                    firstArg.get() as String,
                    secondArg.get() as SourceStateStore,
                    thirdArg.get() as MediaProvider,
                    fourthArg.get() as ExoPlayerWrapper
                )
            }
            6 -> {
                return SessionController(
                    firstArg.get() as PlaybackStore,
                    secondArg.get() as ExoPlayerWrapper,
                    thirdArg.get() as EventEmitter,
                    fourthArg.get() as ActiveSourceResolver
                )
            }
            7 -> {
                return CastSessionHandler(
                    firstArg.get() as CastContext,
                    secondArg.get() as ActiveSourceResolver,
                    thirdArg.get() as PlayerStateStore,
                    fourthArg.get() as ScopeProvider
                )
            }
            8 -> {
                return CastController(
                    firstArg.get() as PlayerScopeProvider,
                    secondArg.get() as PlayerStateStore,
                    thirdArg.get() as EventEmitter,
                    fourthArg.get() as CastContext
                )
            }
            9 -> {
                return DecoderHandler(
                    firstArg.get() as String,
                    secondArg.get() as ActiveSourceResolver,
                    thirdArg.get() as MediaFactory,
                    fourthArg.get() as ParserFactory
                )
            }
            10 -> {
                return SourceController(
                    firstArg.get() as PlayerScopeProvider,
                    secondArg.get() as PlayerStateStore,
                    thirdArg.get() as EventEmitter,
                    fourthArg.get() as ExoPlayerWrapper
                )
            }
            11 -> {
                return SourceLoader(
                    firstArg.get() as String,
                    secondArg.get() as ErrorEmitter,
                    thirdArg.get() as SourceStateStore,
                    fourthArg.get() as ActiveSourceResolver
                )
            }
            12 -> {
                return SourceConfigHandler(
                    firstArg.get() as EventEmitter,
                    secondArg.get() as PlaybackStore,
                    thirdArg.get() as ConfigProvider,
                    fourthArg.get() as PlayerConfig
                )
            }
            13 -> {
                return QualityHandler(
                    firstArg.get() as PlayerConfig,
                    secondArg.get() as String,
                    thirdArg.get() as ActiveSourceResolver,
                    fourthArg.get() as MediaResolver
                )
            }
            14 -> {
                return QualityController(
                    firstArg.get() as SourceStateStore,
                    secondArg.get() as ErrorEmitter,
                    thirdArg.get() as TrackMapper,
                    fourthArg.get() as SourceScopeProvider
                )
            }
            // Expects exactly the same four types as index 9, so a swapped index still passes
            // every cast and builds the other class without any error.
            15 -> {
                return RendererHandler(
                    firstArg.get() as String,
                    secondArg.get() as ActiveSourceResolver,
                    thirdArg.get() as MediaFactory,
                    fourthArg.get() as ParserFactory
                )
            }
            // Same four types as index 14, so only the index separates a RendererController from a
            // QualityController.
            16 -> {
                return RendererController(
                    firstArg.get() as SourceStateStore,
                    secondArg.get() as ErrorEmitter,
                    thirdArg.get() as TrackMapper,
                    fourthArg.get() as SourceScopeProvider
                )
            }
            else -> {
                // Reads the factories' b fields before the first and second providers are asked
                // for their values.
                val context = (thirdArg as f_2<*>).b as Context
                val playerConfig = (fourthArg as f_2<*>).b as PlayerConfig
                val store = firstArg.get() as PlayerStateStore
                val adPlaybackEventSender = secondArg.get() as AdPlaybackEventSender
                return AdPlayer(context, playerConfig, store, adPlaybackEventSender)
            }
        }
    }
}
