/*
 * Builds a new PlayerImpl on every get, pulling one value from each provider in turn and casting
 * it to the type that constructor position expects. The providers are typed as Provider<*> and the
 * result as Any, so a value of the wrong type only shows up as a failed cast when get runs, not
 * when the graph is built. This class caches nothing, so whether two players share a collaborator
 * depends on what each provider returns.
 */
package app.player.core2

import android.os.Handler
import app.ads.AdService
import app.ads.AdViewGroupHolder
import app.buffer.BufferApi
import app.cast.CastController
import app.cast.CastManager
import app.cast.CastSessionHolder
import app.core.RootCoroutineScope
import app.deficiency.DeficiencyService
import app.drm.DrmSessionManagerCache
import app.features.FeatureApi
import app.lowlatency.EmptyLowLatencyApi
import app.nagra.NagraConnectPreloadingService
import app.playback.ConfigService
import app.playback.LocalVolumeProcessingService
import app.player2.ExoPlayerWrapper
import app.playlistapi.EmptyPlaylistApi
import app.session.SessionService
import app.store.PlayerStateStore
import app.time.ClockSynchronizationService
import app.vr.VrApi
import com.bitmovin.player.api.PlayerConfig
import javax.inject.Provider
import subscription2.EventEmitter

/**
 * The player graph's binding for the player: each get builds a PlayerImpl from its providers, in the
 * order of its constructor (PlayerComponent hands them over in that order).
 */
class PlayerEventProvider(
    private val playerConfig: Provider<*>,
    private val mainHandler: Provider<*>,
    private val eventEmitter: Provider<*>,
    private val store: Provider<*>,
    private val configService: Provider<*>,
    private val deficiencyService: Provider<*>,
    private val sessionService: Provider<*>,
    private val limitedBufferApi: Provider<*>,
    private val exoPlayer: Provider<*>,
    private val clockSynchronizationService: Provider<*>,
    private val localVolumeProcessingService: Provider<*>,
    private val drmSessionManagerCache: Provider<*>,
    private val vrApi: Provider<*>,
    private val emptyPlaylistApi: Provider<*>,
    private val emptyLowLatencyApi: Provider<*>,
    private val adViewGroupHolder: Provider<*>,
    private val adService: Provider<*>,
    private val featureApi: Provider<*>,
    private val castSession: Provider<*>,
    private val castManager: Provider<*>,
    private val castController: Provider<*>,
    private val nagraConnectPreloadingService: Provider<*>,
    private val rootCoroutineScope: Provider<*>,
) : Provider<Any> {
    /**
     * Each provider's get is called exactly once per player. Seven casts are to nullable types:
     * session service, ad view group holder, ad service, feature API, cast session, cast manager
     * and cast controller. Those providers may return null, and the player receives it. Every
     * other cast is to a non-null type and fails if its provider returns null.
     */
    override fun get(): Any = PlayerImpl(
        playerConfig.get() as PlayerConfig,
        mainHandler.get() as Handler,
        eventEmitter.get() as EventEmitter,
        store.get() as PlayerStateStore,
        configService.get() as ConfigService,
        deficiencyService.get() as DeficiencyService,
        sessionService.get() as SessionService?,
        limitedBufferApi.get() as BufferApi,
        exoPlayer.get() as ExoPlayerWrapper,
        clockSynchronizationService.get() as ClockSynchronizationService,
        localVolumeProcessingService.get() as LocalVolumeProcessingService,
        drmSessionManagerCache.get() as DrmSessionManagerCache,
        vrApi.get() as VrApi,
        emptyPlaylistApi.get() as EmptyPlaylistApi,
        emptyLowLatencyApi.get() as EmptyLowLatencyApi,
        adViewGroupHolder.get() as AdViewGroupHolder?,
        adService.get() as AdService?,
        featureApi.get() as FeatureApi?,
        castSession.get() as CastSessionHolder?,
        castManager.get() as CastManager?,
        castController.get() as CastController?,
        nagraConnectPreloadingService.get() as NagraConnectPreloadingService,
        rootCoroutineScope.get() as RootCoroutineScope,
    )
}
