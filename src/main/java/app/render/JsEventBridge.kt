/*
 * Exposes a page-callable record method that parses a JSON string with Gson and passes the
 * resulting WebEvent to WebEventHandler.
 */
package app.render

import android.webkit.JavascriptInterface
import bridge.WebEventHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import events.WebEvent
import webview.WebViewEventSink

class JsEventBridge(
    webViewData: WebViewData,
    eventSink: WebViewEventSink
) {
    val gson: Gson = GsonBuilder()
        .serializeNulls()
        .create()

    /**
     * The annotation makes record callable from page script once this object is added as a WebView
     * JavaScript interface.
     */
    @JavascriptInterface
    fun record(event: String) {
        WebEventHandler.handle(gson.fromJson(event, WebEvent::class.java))
    }
}
