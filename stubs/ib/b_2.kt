// Stands in for Hilt's ActivityComponentManager under its R8 name: the component of an activity and its saved-state holder.
package ib

import android.app.Activity

class b_2(private val activity: Activity) {
    private val holder by lazy { g_2(activity, 0) }

    /** The activity's component, from an application that provides components; none otherwise. */
    fun a(): Any? = (activity.application as? kb.b_2<*>)?.a()

    /** The holder of the activity's creation extras. */
    fun c(): g_2 = holder
}
