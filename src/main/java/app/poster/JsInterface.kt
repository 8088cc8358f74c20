package app.poster

import app.lifecycle.Disposable

/**
 * The object the web UI's scripts call into, with the player's ad listeners ([adEventListeners]
 * knows the ad that plays); it answers nothing once disposed, and the listeners stop.
 */
open class JsInterface(val adEventListeners: AdEventListeners) : Disposable {
    var disposed = false
        private set

    override fun dispose() {
        disposed = true
        adEventListeners.dispose()
    }
}
