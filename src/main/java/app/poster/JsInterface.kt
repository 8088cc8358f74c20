package app.poster

import app.lifecycle.Disposable

/**
 * The object the web UI's scripts call into; it answers nothing once disposed.
 */
open class JsInterface : Disposable {
    var disposed = false
        private set

    override fun dispose() {
        disposed = true
    }
}
