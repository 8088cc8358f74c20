package app.web

import android.webkit.WebView

/**
 * The process-wide WebView settings of the web UI, applied once on first use: its pages are not
 * open to remote debugging.
 */
object WebViewDefaults {
    val defaults: Unit by lazy { WebView.setWebContentsDebuggingEnabled(false) }
}
