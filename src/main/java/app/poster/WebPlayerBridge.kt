/*
 * Hosts a transparent, full-size WebView running a JavaScript UI, and relays events into it as
 * fireEvent(...) script calls. The constructor builds the WebView, a visibility binding that
 * drives setInternalUiVisible, and two maps from event class to PlayerEventForwarder. Every
 * forwarder calls enqueueEvent, which either passes the event straight to dispatchToWeb or parks
 * it in pendingEvents. release undoes the registrations, destroys the WebView and leaves webView
 * null.
 */
package app.poster

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.SourceEvent.Loaded
import com.bitmovin.player.api.event.PlayerEvent.CastStopped
import com.bitmovin.player.api.event.SourceEvent.Load
import com.bitmovin.player.api.event.PlayerEvent.CastWaitingForDevice
import com.bitmovin.player.api.event.PlayerEvent.CastStarted
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent.Error
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import app.bitmovin.config.UserInterfaceApi
import app.scope.AppCoroutineScope
import app.serialization.JsonCodecHolder
import app.ui.ResolverPair
import app.util.SuspendAction
import app.web.ScriptRunnable
import app.web.WebViewDefaults
import k7.u
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import subscription2.EventEmitter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.reflect.KClass
import kotlin.reflect.typeOf

class WebPlayerBridge(
    private val context: Context,  // 0
    private val uiApi: UserInterfaceApi,  // 1
    private val uiEvents: EventEmitter,  // 2
    private val scope: AppCoroutineScope,  // 3
    private val webViewConfigurer: (WebView) -> Unit,  // 4
    webViewInitializer: (WebView) -> Unit,  // 5
    private val mainHandler: Handler,  // 6
    focusOnCreate: Boolean  // 7
) {

    var webView: WebView? = WebView(context)

    /**
     * Only an interface attached under the name "Android" is stored here, and it is disposed when
     * replaced or on release.
     */
    var jsInterface: JsInterface? = null

    /**
     * There is one forwarder per event class, so a later put for the same class replaces the
     * earlier one.
     */
    val inboundHandlers = HashMap<KClass<*>, PlayerEventForwarder>()

    val outboundHandlers = HashMap<KClass<*>, PlayerEventForwarder>()

    /**
     * Synchronized because dispatchToWeb is built to be reached from threads other than the main
     * one.
     */
    val pendingEvents = Collections.synchronizedList<Event>(ArrayList())

    /**
     * While this is false, every event is queued. release sets it back to false.
     */
    var eventsReady = false

    var sourceUrl = ""

    var cueUrl = ""

    var subtitleLabel = ""

    var savedTime = 0.0

    var savedRate = 0.0

    var player: Player? = null

    val visibilityBinding: ResolverPair

    init {
        visibilityBinding = ResolverPair(
            scope,
            player,
            SuspendAction(
                2,
                this,
                WebPlayerBridge::class.java,
                "setInternalUiVisible",
                "setInternalUiVisible(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                2
            )
        )

        webView?.apply {
            setBackground(null)
            setBackgroundColor(Color.TRANSPARENT)
            setLayoutParams(FrameLayout.LayoutParams(-1, -1))

            WebViewDefaults.defaults
            // Runs before the settings below, so those three settings override whatever the
            // initializer set for them.
            webViewInitializer(this)

            (settings as WebSettings).apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
            }

            if (focusOnCreate == true) {
                requestFocus()
            }
        }


        inboundHandlers.clear()

        // Every inbound type first gets a plain forwarder (mode 3). The three cast entries below
        // then replace any plain entry for their class.
        for (key in WebEventTypes.inbound) {
            inboundHandlers.put(key, PlayerEventForwarder(this, 3))
        }

        val castStartCheck = PlayerEventForwarder(this, 0)
        inboundHandlers.put(CastStarted::class, castStartCheck)

        val castStopCheck = PlayerEventForwarder(this, 1)
        inboundHandlers.put(CastStopped::class, castStopCheck)

        val castErrorCheck = PlayerEventForwarder(this, 2)
        inboundHandlers.put(CastWaitingForDevice::class, castErrorCheck)

        outboundHandlers.clear()

        for (key in WebEventTypes.outbound) {
            outboundHandlers.put(key, PlayerEventForwarder(this, 3))
        }

        // release hands these same class and forwarder pairs to uiEvents.u.
        for ((eventClass, bridge) in outboundHandlers.entries) {

            uiEvents.x(eventClass, bridge)
        }
    }

    /**
     * The old binding under name is always removed first. For "Android", the stored interface is
     * disposed and replaced, even by null. Passing null therefore only unbinds.
     */
    fun attachJsInterface(webView: WebView, jsInterface: JsInterface?, name: String) {
        webView.removeJavascriptInterface(name)
        if (name == "Android") {
            this.jsInterface?.dispose()
            this.jsInterface = jsInterface
        }
        jsInterface?.let {
            webView.addJavascriptInterface(it, name)
            return
        }
    }


    /** Shows or hides the web UI. */
    suspend fun setInternalUiVisible(visible: Boolean) = withContext(Dispatchers.Main) {
        // INVISIBLE keeps the layout space. The Main dispatcher is needed because views may only
        // be changed on the UI thread.
        webView?.visibility = if (visible) android.view.View.VISIBLE else android.view.View.INVISIBLE
    }

    fun enqueueEvent(event: Event) {
        // Sending directly only when nothing is queued keeps arrival order, because once one event
        // is pending every later one queues behind it.
        if (this.eventsReady && this.pendingEvents.size <= 0) {
            dispatchToWeb(event)
            return
        }
        this.pendingEvents.add(event)
    }

    fun release() {
        unregisterHandlers()
        for ((eventClass, bridge) in outboundHandlers.entries) {
            uiEvents.u(eventClass, bridge)
        }


        eventsReady = false

        visibilityBinding.dispose()

        webView?.apply {
            // webViewConfigurer gets one last call with the live WebView before it is destroyed.
            webViewConfigurer(this)
            destroy()
        }
        webView = null

        jsInterface?.dispose()
        jsInterface = null
        sourceUrl = ""
        cueUrl = ""
        subtitleLabel = ""
    }

    fun unregisterHandlers() {
        val player = this.player ?: return
        for ((eventClass, bridge) in inboundHandlers.entries) {
            player.u(eventClass, bridge)
        }
    }

    fun dispatchToWeb(event: Event) {
        val json: Json = JsonCodecHolder.codec.value
        val encodedEvent = json.encodeToString(json.serializersModule.serializer(typeOf<Event>()), event)


        val sb1 = StringBuilder("fireEvent(")


        val sb2 = StringBuilder()

        // Exact runtime classes are compared, so a subclass gets the default name. By default,
        // CastStarted becomes "onCastStarted".
        val eventName = when (event.javaClass) {
            Error::class.java -> "onPlayerError"
            u7.K0_2::class.java -> "onSourceError"
            Load::class.java -> "onSourceLoad"
            Loaded::class.java -> "onSourceLoaded"
            else -> {
                "on" + event::class.simpleName!!
            }
        }


        val s = WebEventTypes.outbound
        sb2.append(WebEventTypes.quote(eventName))
            .append(", ")

        // Yields fireEvent( + quote(name) + ", " + quote(escape(json)) + ");.
        val sb3 = sb1
            .append(sb2.toString())
            .append(WebEventTypes.quote(WebEventTypes.escape(encodedEvent)))
            .append(");")
            .toString()


        val asRunnable = ScriptRunnable(12, this, sb3)
        // On the main thread the script runs at once. From any other thread it is posted to
        // mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            asRunnable.run()
            return
        }
        val mainHandler = this.mainHandler
        if (mainHandler != null) {
            mainHandler.post(asRunnable)
        }
    }
}
