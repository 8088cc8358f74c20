/*
 * Holds mutable recording state shared by touch capture and its background tasks: the in-progress
 * gesture's move samples and down time, plus the tracked views and the listeners attached to each.
 */
package app.render

import android.graphics.Point
import android.view.View
import windows.TouchDispatcher

class ReplayState {

    @Volatile
    var recording: Boolean = false
    var lastEvent: DiffNode? = null
    var lastTouchPoint: Point? = null
    var downTimestamp: Long? = null
    var touchMoves: ArrayList<PositionSample> = ArrayList()
    val trackedViews: ArrayList<View> = ArrayList()
    val viewListeners: HashMap<View, LoginParams> = HashMap()

    /**
     * Listeners are detached only if some were registered for the view; the view leaves
     * trackedViews in either case.
     */
    fun unregisterView(view: View) {
        this.trackedViews.remove(view)
        val params = viewListeners[view]
        if (params != null) {
            view.viewTreeObserver.removeOnPreDrawListener(params.preDrawListener)
            view.viewTreeObserver.removeOnGlobalLayoutListener(params.globalLayoutListener)
            val touchInterceptor = params.touchInterceptor
            TouchDispatcher.listenersFor(params.window).interceptors.remove(touchInterceptor)
            this.viewListeners.remove(view)
        }
    }
}
