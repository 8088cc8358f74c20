/*
 * Connects a splash controller to the activity's view tree. applyTheme switches the activity to
 * its post-splash theme and registers a hierarchy listener on the decor view.
 * attachPreDrawListener stores the keep condition and hooks a pre-draw listener on the content
 * view. Both listeners are given this controller, so their callbacks reach back into it.
 */
package app.monitor

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import conditions.KeepCondition
import mobile.app.Mobile1001Activity
import splash.SplashController

class ActivityViewHook(activity: Mobile1001Activity) : SplashController(activity) {

    @JvmField
    var preDrawListener: ContentPreDrawListener? = null
    @JvmField
    val hierarchyListener: DecorHierarchyListener

    init {
        hierarchyListener = DecorHierarchyListener(this, activity)
    }

    override fun applyTheme() {
        val activity: Mobile1001Activity = host as Mobile1001Activity
        val theme = activity.theme
        applyPostSplashTheme(theme, TypedValue())
        val parent = activity.window.decorView as ViewGroup
        parent.setOnHierarchyChangeListener(hierarchyListener)
    }

    override fun attachPreDrawListener(condition: KeepCondition?) {
        keepCondition = condition
        // The content view must already exist when this runs, because its tree observer is read
        // directly.
        val view = (host as Mobile1001Activity).findViewById<View>(android.R.id.content)
        val observer = view.viewTreeObserver
        // Replaces a listener installed by an earlier call.
        if (preDrawListener != null && observer.isAlive) {
            observer.removeOnPreDrawListener(preDrawListener)
        }

        val listener = ContentPreDrawListener(this, view, 1)
        preDrawListener = listener
        observer.addOnPreDrawListener(listener)
    }
}
