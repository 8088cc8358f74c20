/*
 * Hosts a video player inside a black frame. It inflates a layout that holds a shutter, a poster
 * image, an aspect-ratio content frame and an ad container, then binds whichever Player is
 * assigned to it. Assigning a player subscribes to the player's video-size, ready and
 * source-change events and hands it the ad container and a rendering surface. It also builds or
 * disables the web UI on the main thread. Settings come from getConfig, which overlays the
 * player's style config on the view's own config wherever the view still holds defaults. The
 * surface, renderer and VR gesture holder are created lazily, and the renderer is swapped when the
 * source's VR content type changes.
 */
package app.player.view

import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.window.SurfaceSyncGroup
import androidx.media3.ui.AspectRatioFrameLayout
import app.bitmovin.config.DisabledUiConfig
import app.bitmovin.config.FullscreenHandler
import app.bitmovin.config.PictureInPictureHandler
import app.bitmovin.config.PlayerMaxVideoQualityConstraint
import app.bitmovin.config.PlayerViewApi
import app.bitmovin.config.PlayerViewConfig
import app.bitmovin.config.ScalingMode
import app.bitmovin.config.UiConfig
import app.bitmovin.config.WebUiConfig
import app.ui.touch.AdEventCallbacks
import app.environment.EnvironmentHolder
import subscription2.EventEmitter
import app.gesture.ContextHolder
import app.gesture.Point2
import app.math.Point3
import app.player.Player
import app.player.event.FullscreenEvent
import app.player.event.GenericErrorEvent
import app.player.event.ImaAdsComponents
import app.player.event.PlayerControls
import app.player.event.PlayerReadyEvent
import app.player.event.ScalingModeChangedEvent
import app.player.event.SourceChangedEvent
import app.player.event.VideoSizeChangedEvent
import app.player.core2.PlayerImpl
import app.player.ui.DefaultConfigHolder
import app.poster.PosterImageController
import app.player.ui.ShutterViewController
import app.poster.WebPlayerBridge
import app.wrapper.ResourceHolder
import app.scope.AppCoroutineScope
import app.playback.PlayerSource
import app.support2.PlayerAdSupport
import app.surface.ResolutionScope
import app.ui.message.CustomMessageHandler
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.vr.VrContentType
import kotlin.reflect.KClass
import mobile.feature.player.brightcove.BitmovinPlayerActivity

class PlayerView(
    activity: BitmovinPlayerActivity,
    initialPlayer: PlayerImpl,
    private val config: PlayerViewConfig
) : FrameLayout(activity), PlayerViewApi, PlayerControls {
    /**
     * Handed to the surface built in attachSurface and not used elsewhere.
     */
    private val dispatcher: PlayerAdSupport = PlayerAdSupport(3, false)
    /**
     * Posts view work to the main thread when a player change or source transition arrives on
     * another thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Used only as the first argument of the poster image controller.
     */
    private val logger = AdEventCallbacks(17).let { AppCoroutineScope("PlayerView", null, it, it.delegate) }
    /**
     * Null while the UI is disabled and replaced on every setUpUi call; the touch, visibility and
     * custom message methods do nothing while it is null.
     */
    private var webController: WebPlayerBridge? = null
    /**
     * These lateinit views and controllers are assigned in init only outside edit mode, and the
     * player setter and scalingMode depend on them.
     */
    private lateinit var shutterController: ShutterViewController
    private lateinit var posterImageController: PosterImageController
    private lateinit var contentFrame: AspectRatioFrameLayout
    private lateinit var adViewGroup: ViewGroup
    private lateinit var uiEventEmitter: EventEmitter
    /**
     * Created on the first attachSurface call and reused for every later player.
     */
    private var surfaceController: ResolutionScope? = null
    /**
     * Non-null only on API 34 with the workaround enabled; dispatchDraw clears its payload after
     * each draw.
     */
    private var surfaceSyncHelper: ResourceHolder? = null
    /**
     * Non-null only while the current source is VR; updateVrMode sets it, and replacing the player
     * clears it.
     */
    private var touchGestures: ContextHolder? = null

    override var player: Player? = null
        set(value) {
            // Reassigning the same player returns early, so listeners are never added twice.
            if (value == field) return

            // The old player loses its listeners, ad container, surface and gestures first, so its
            // events no longer reach this view.
            field?.let {
                it.removeEventListener(::onVideoSizeChanged)
                it.removeEventListener(::onSourceLoad)
                it.removeEventListener(::onPlaylistTransition)
                it.setAdViewGroup(null)
                it.setSurface(null)
                touchGestures = null
                it.vrHandler.setGestures(null)
            }
            // The shutter and poster follow the new value, including null.
            shutterController.setPlayer(value)
            posterImageController.setPlayer(value)
            field = value

            // Without a player the UI is disabled and the existing surface is reattached with a
            // null player.
            if (value == null) {
                val disableUi = Runnable { setUpUi(DisabledUiConfig) }
                // setUpUi creates views, so it runs inline on the main thread and is posted from
                // any other thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    disableUi.run()
                } else {
                    mainHandler.post(disableUi)
                }
                attachSurface()
                return
            }

            value.addEventListener(VideoSizeChangedEvent::class, ::onVideoSizeChanged)
            value.addEventListener(PlayerReadyEvent::class, ::onSourceLoad)
            value.addEventListener(SourceChangedEvent::class, ::onPlaylistTransition)
            value.setAdViewGroup(adViewGroup)
            // A player without a source gets its surface later, from onSourceLoad when
            // PlayerReadyEvent fires.
            if (value.source != null) {
                attachSurface()
            }
            // The UI config is read on the calling thread, so the posted runnable uses the config
            // as of this assignment.
            val uiConfig = getConfig().uiConfig
            val applyUi = Runnable { setUpUi(uiConfig) }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                applyUi.run()
            } else {
                mainHandler.post(applyUi)
            }
            // Any scaling mode other than Zoom or Stretch maps to FIT.
            contentFrame.resizeMode = when (getConfig().scalingMode) {
                ScalingMode.Zoom -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                ScalingMode.Stretch -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            // The current source is cast to PlayerSource, which this view requires of every
            // source.
            updateVrMode(value.source?.let { (it as PlayerSource).config })
            updateVideoSize()
        }

    /**
     * Read back from the content frame, so any resize mode other than ZOOM or FILL reads as Fit.
     */
    override var scalingMode: ScalingMode
        get() = when (contentFrame.resizeMode) {
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> ScalingMode.Zoom
            AspectRatioFrameLayout.RESIZE_MODE_FILL -> ScalingMode.Stretch
            else -> ScalingMode.Fit
        }
        set(value) {
            // The old mode is read before the change so the event carries both modes; the event is
            // emitted even when the mode does not change.
            val previous = scalingMode
            contentFrame.resizeMode = when (value) {
                ScalingMode.Zoom -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                ScalingMode.Stretch -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            uiEventEmitter.emit(ScalingModeChangedEvent(previous, value))
        }

    init {
        // In the layout editor nothing is inflated and no player is bound.
        if (!isInEditMode) {
            setBackgroundColor(Color.BLACK)
            LayoutInflater.from(context).inflate(2131558596, this)
            shutterController = ShutterViewController(
                player,
                findViewById(2131361905),
                { getConfig().hideFirstFrame }
            )
            posterImageController = PosterImageController(logger, findViewById<ImageView>(2131362462), player)
            contentFrame = findViewById(2131361904)
            adViewGroup = findViewById(2131361865)
            adViewGroup.setBackgroundColor(Color.TRANSPARENT)
            uiEventEmitter = EventEmitter(Handler(Looper.getMainLooper()))
            // The surface sync workaround is only needed on API level 34.
            surfaceSyncHelper = if (getConfig().enableComposeSurfaceSyncWorkaround) {
                if (Build.VERSION.SDK_INT == 34) ResourceHolder(28, false) else null
            } else {
                null
            }
            // The player is still null here, so getConfig returns the constructor config
            // unchanged.
            uiEventEmitter.emit(GenericErrorEvent("PlayerView created with environment ${EnvironmentHolder.environment.value} and config ${getConfig()}"))
            // Assigning through the setter wires listeners, surface and UI for the initial player.
            player = initialPlayer
        }
    }

    override fun <E : Any> emitEvent(action: (E) -> Unit) {
        uiEventEmitter.remove(action)
    }

    override fun <E : Any> subscribe(eventClass: KClass<E>, action: (E) -> Unit) {
        // Subscribers share the emitter that carries the scaling-mode, fullscreen and
        // picture-in-picture events.
        uiEventEmitter.add(eventClass, action)
    }

    override fun <E : Any> unsubscribe(eventClass: KClass<E>, action: (E) -> Unit) {
        throw NullPointerException()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Each layout pass sends the new width and height to the player through updateVideoSize.
        updateVideoSize()
    }

    override fun setCustomMessageHandler(handler: CustomMessageHandler?) {
        // Nothing happens when the UI is disabled or the bridge has no WebView yet.
        webController?.let { bridge ->
            bridge.webView?.let { bridge.attachJsInterface(it, handler, "BMPCustomMessageHandler") }
        }
    }

    override fun setFullscreenHandler(handler: FullscreenHandler?) {
        // A non-null handler only emits a FullscreenEvent, and null does nothing.
        if (handler != null) {
            uiEventEmitter.emit(FullscreenEvent())
            return
        }
    }

    override fun setPictureInPictureHandler(handler: PictureInPictureHandler?) {
        // A null or unsupporting handler does nothing; otherwise an ImaAdsComponents event with
        // the support flag is emitted.
        val supported = handler?.isSupported() ?: false
        if (supported) {
            uiEventEmitter.emit(ImaAdsComponents(supported))
            return
        }
    }

    override fun setUiVisible(visible: Boolean) {
        webController?.let {
            val flow = it.visibilityBinding.flow
            // Re-reads the current value and retries flow.k until it returns true, so a concurrent
            // write between the read and the call does not leave the loop on a stale value.
            do {
                val current = flow.value
            } while (!flow.k(current, visible))
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Without a web UI no touch is intercepted.
        val bridge = webController ?: return false

        // Touches that start outside the web UI's vertical bounds are not intercepted.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val webView = bridge.webView
            // The accepted band runs from the WebView's top plus savedTime to its bottom minus
            // savedRate. For example, top 100, savedTime 40, height 500 and savedRate 60 give
            // 140..540. With no WebView both bounds are 0.0, so a DOWN with y above 0 is not
            // intercepted.
            if (event.y < (webView?.top?.plus(bridge.savedTime.toDouble())
                    ?: 0.0)) return false
            val webView2 = bridge.webView
            if (event.y > (webView2?.height?.plus(webView2.top)
                    ?.toDouble()
                    ?.minus(bridge.savedRate) ?: 0.0)) return false
        }
        val gestures = touchGestures
        // A gesture-consumed event is intercepted except on ACTION_UP, which leaves the release to
        // the child views.
        if (gestures != null && gestures.onTouch(event)) {
            return event.action != MotionEvent.ACTION_UP
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val gestures = touchGestures
        // While VR gestures exist they take every touch that reaches this view; otherwise default
        // handling applies.
        return if (gestures != null) {
            gestures.onTouch(event)
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // After the children draw on API 34, a pending SurfaceSyncGroup stored in the helper is
        // marked ready and cleared, so each group is released once.
        if (Build.VERSION.SDK_INT == 34) {
            val helper = surfaceSyncHelper
            if (helper == null) return
            val savedState = helper.payload as SurfaceSyncGroup?
            savedState?.markSyncReady()
            helper.payload = null
        }
    }

    /** Values left at their defaults are taken from the player's style config, if there is one. */
    fun getConfig(): PlayerViewConfig {
        // A field counts as unset when it equals the DefaultConfigHolder value, so an explicit
        // value that happens to match the default is also overridden.
        var config = config
        // Without a player or a style config the constructor config is returned as is.
        val playerConfig = player?.config?.b
        if (playerConfig != null) {
            val default = DefaultConfigHolder.defaultConfig
            val hideFirstFrame = if (config.hideFirstFrame == default.hideFirstFrame) {
                playerConfig.e
            } else {
                config.hideFirstFrame
            }
            val scalingMode = if (config.scalingMode == default.scalingMode) {
                playerConfig.f
            } else {
                config.scalingMode
            }
            // When playerConfig.a is false the UI is disabled whatever the view config says.
            val uiConfig = if (!playerConfig.a) {
                DisabledUiConfig
            } else {
                // The branch follows the default UI type. A disabled default keeps the view's
                // uiConfig, and a web default merges the CSS and JS locations one by one. A
                // disabled view config stays disabled.
                when (val defaultUi = default.uiConfig) {
                    is DisabledUiConfig -> config.uiConfig
                    is WebUiConfig -> {
                        when (val base = config.uiConfig) {
                            is WebUiConfig -> {
                                val cssLocation = if (base.cssLocation == defaultUi.cssLocation) {
                                    playerConfig.b
                                } else {
                                    base.cssLocation
                                }
                                val supplymentalCss = if (base.supplementalCssLocation == defaultUi.supplementalCssLocation) {
                                    playerConfig.c
                                } else {
                                    base.supplementalCssLocation
                                }
                                val jsLocation = if (base.jsLocation == defaultUi.jsLocation) {
                                    playerConfig.d
                                } else {
                                    base.jsLocation
                                }

                                // Only the three locations can come from the style config; every
                                // other field is copied from the view's WebUiConfig.
                                WebUiConfig(
                                    cssLocation = cssLocation,
                                    supplementalCssLocation = supplymentalCss,
                                    jsLocation = jsLocation,
                                    playbackSpeedSelectionEnabled = base.playbackSpeedSelectionEnabled,
                                    forceSubtitlesIntoViewContainer = base.forceSubtitlesIntoViewContainer,
                                    customOptions = base.customOptions,
                                    variant = base.variant,
                                    focusUiOnInitialization = base.focusUiOnInitialization
                                )
                            }
                            is DisabledUiConfig -> base
                        }
                    }
                }
            }

            // The sync workaround, surface type and quality constraint are never taken from the
            // style config.
            config = PlayerViewConfig(
                uiConfig = uiConfig,
                hideFirstFrame = hideFirstFrame,
                scalingMode = scalingMode,
                enableComposeSurfaceSyncWorkaround = config.enableComposeSurfaceSyncWorkaround,
                surfaceType = config.surfaceType,
                playerMaxVideoQualityConstraint = config.playerMaxVideoQualityConstraint
            )
        }
        return config
    }

    private fun setUpUi(uiConfig: UiConfig) {
        webController = when (uiConfig) {
            is DisabledUiConfig -> null
            is WebUiConfig -> WebPlayerBridge(this, uiConfig)
        }
    }

    private fun attachSurface() {
        val resolutionScope = surfaceController
        // The first call builds a surface that fills the content frame and inserts it at index 0,
        // beneath the frame's other children; later calls only reattach the current player.
        if (resolutionScope == null) {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val context = context
            val sourceConfig = player?.source?.let { (it as PlayerSource).config }
            // VR is on only when the source config carries a VR content type other than None; a
            // missing source or type means off.
            val vrEnabled = sourceConfig?.k?.a?.let { it != VrContentType.None } == true
            val surface = ResolutionScope(
                context = context,
                vrEnabled = vrEnabled,
                surfaceType = getConfig().surfaceType,
                dispatcher = dispatcher,
                onSurfaceSizeChanged = ::onSurfaceSizeChanged
            )
            surface.attach(player)
            surface.container.apply {
                layoutParams = params
            }.let {
                contentFrame.addView(it, 0)
            }
            surfaceController = surface
        } else {
            resolutionScope.attach(player)
        }
    }

    private fun onSurfaceSizeChanged(surfaceView: SurfaceView) {
    }

    private fun onVideoSizeChanged(event: VideoSizeChangedEvent) {
        updateAspectRatio(event)
    }

    private fun onSourceLoad(event: PlayerReadyEvent) = attachSurface()

    private fun onPlaylistTransition(event: SourceChangedEvent) {
        postSourceChange(event)
    }

    private fun updateAspectRatio(event: VideoSizeChangedEvent) {
        // A 0x0 size is ignored so the frame keeps its last ratio, while a size with only one zero
        // dimension still passes.
        if (event.width != 0 || event.height != 0) {
            contentFrame.setAspectRatio(event.aspectRatio)
        }
    }

    /** Updates the VR mode on the main thread when the VR content type changes between sources. */
    private fun postSourceChange(
        event: SourceChangedEvent
    ) {
        // Both sources are cast to PlayerSource, and nothing happens when they share a VR content
        // type.
        if ((event.from as PlayerSource).config.k.a != (event.to as PlayerSource).config.k.a) {
            val sourceChange = Runnable { updateVrMode((event.to as PlayerSource).config) }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                sourceChange.run()
            } else {
                mainHandler.post(sourceChange)
            }
        }
    }

    private fun updateVrMode(sourceConfig: SourceConfig?) {
        val isVrSource = sourceConfig?.k?.a?.let { it != VrContentType.None } == true
        // The renderer is swapped only when its VR state differs from the source's.
        surfaceController?.let { surface ->
            if (surface.renderer.isVr() != isVrSource) {
                val oldRenderer = surface.renderer
                val newRenderer = surface.createRenderer(isVrSource)
                // surface.renderer still holds the old renderer until the end, so its view is
                // removed and its saved state moves into the new renderer before the new view is
                // added.
                if (oldRenderer != newRenderer) {
                    oldRenderer.onDestroy()
                    surface.container.apply {
                        removeView(surface.renderer.view())
                        newRenderer.restoreState(surface.renderer.saveState())
                        addView(newRenderer.view())
                    }
                    surface.renderer = newRenderer
                }
            }
        }
        // An existing holder is kept across VR sources, and a new one starts at the origin with
        // zero offset, enabled. Leaving VR drops it, so onTouchEvent falls back to default
        // handling.
        touchGestures = if (isVrSource) touchGestures ?: ContextHolder().apply {
            pivot = Point3(0.0, 0.0, 0.0)
            offset = Point2(0.0f, 0.0f)
            enabled = true
        } else null

        // The player's vrHandler gets the same holder, or null.
        player?.vrHandler?.setGestures(touchGestures)
    }

    private fun updateVideoSize() {
        // The view size is sent only when a max video quality constraint is active.
        if (getConfig().playerMaxVideoQualityConstraint != PlayerMaxVideoQualityConstraint.None) {
            player?.setViewSize(width, height)
        }
    }
}
