// Stands in for the session replay SDK's web event sink of one WebView manager.
package webview

import app.render.WebViewManager

class WebViewEventSink(val manager: WebViewManager)
