package app.web

import app.poster.WebPlayerBridge

/**
 * Runs a script in the web UI; [kind] selects the target: 12 evaluates [script] in the bridge's
 * WebView, if it still has one.
 */
class ScriptRunnable(private val kind: Int, private val target: Any, private val script: String) : Runnable {
    override fun run() {
        when (kind) {
            12 -> (target as WebPlayerBridge).webView?.evaluateJavascript(script, null)
            else -> Unit
        }
    }
}
