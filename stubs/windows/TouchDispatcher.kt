// Stands in for Curtains' window listeners (WindowCallbackWrapper.listeners) under the name the session replay code uses.
package windows

import android.view.Window
import curtains.TouchEventInterceptor
import curtains.touchEventInterceptors

object TouchDispatcher {
    class Listeners(val interceptors: MutableList<TouchEventInterceptor>)

    fun listenersFor(window: Window): Listeners = Listeners(window.touchEventInterceptors)
}
