package app.render

import android.view.View
import callback.Callback2

/**
 * Logs view attach or detach.
 * Kind 0 formats a detach; other kinds format an attach with the view's visibility.
 */
class ViewLogMessage(private val view: View, private val kind: Int) : Callback2 {
    /**
     * Visibility is read when invoked, so it reflects the view at logging time.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> "[detachFromView] view=${this.view}"
            else ->
                "[attachToView] view=${this.view}. Visible: ${this.view.visibility == View.VISIBLE}"
        }
}
