package app.compose.effects

import androidx.compose.runtime.MutableIntState
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import runtime.setIntValue

/**
 * Listener for keyboard height changes.
 * This class implements the [ViewTreeObserver.OnPreDrawListener] interface to monitor the keyboard's height.
 *
 * @property view The root view to observe.
 * @property computeHeight Computed height of the keyboard.
 */
class KeyboardHeightListener(
    @JvmField val view: View,
    @JvmField val computeHeight: MutableIntState
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Runs before every draw, so the height state follows the IME inset frame by frame. Returning
     * true lets the draw go ahead.
     */
    override fun onPreDraw(): Boolean {
        val root = view
        val windowInsetsCompat = ViewCompat.getRootWindowInsets(root)
        // With no root insets, such as before the view is attached, insets stays null and the
        // height below becomes 0.
        val insets = windowInsetsCompat?.getInsets(WindowInsetsCompat.Type.ime())

        // Update the keyboard height state based on the insets, defaulting to 0 if none are present
        computeHeight.setIntValue(insets?.bottom ?: 0)
        return true
    }
}
