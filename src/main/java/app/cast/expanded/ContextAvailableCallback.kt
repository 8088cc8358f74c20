package app.cast.expanded

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/**
 * Kind 0 injects the activity once its context is available, the first time only.
 */
class ContextAvailableCallback(private val activity: Hilt_CastExpandedActivity, private val kind: Int) :
    OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (kind == 0 && !activity.injected) {
            activity.injected = true
            activity.a()
        }
    }
}
