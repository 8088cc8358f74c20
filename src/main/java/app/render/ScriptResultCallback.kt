/*
 * Logs the value an injected WebView script returns, and marks the script as injected only when
 * that value is the string true.
 */
package app.render

import android.webkit.ValueCallback
import android.webkit.WebView

class ScriptResultCallback(
    val manager: WebViewManager,
    val data: WebViewData,
    val webView: WebView
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        manager.logger.debug { "Script result in ${webView.url}: $value" }
        data.scriptInjected = value == "true"
    }
}
