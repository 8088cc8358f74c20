/*
 * Implements Window.Callback with inert answers. Every dispatch, panel, menu and search method
 * returns false, the view and action-mode factories return null, and every notification returns
 * Unit with no side effect. An instance can fill any place that needs a Window.Callback when no
 * event handling is wanted.
 */
package app.window

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

class WindowCallbackStub : Window.Callback {
    /**
     * Returning false reports each dispatched event as not consumed by this callback.
     */
    override fun dispatchKeyEvent(event: KeyEvent?) = false

    override fun dispatchKeyShortcutEvent(event: KeyEvent?) = false

    override fun dispatchTouchEvent(event: MotionEvent?) = false

    override fun dispatchTrackballEvent(event: MotionEvent?) = false

    override fun dispatchGenericMotionEvent(event: MotionEvent?) = false

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?) = false

    override fun onCreatePanelView(featureId: Int): View? = null

    override fun onCreatePanelMenu(featureId: Int, menu: Menu) = false

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu) = false

    override fun onMenuOpened(featureId: Int, menu: Menu) = false

    override fun onMenuItemSelected(featureId: Int, item: MenuItem) = false

    override fun onWindowAttributesChanged(params: WindowManager.LayoutParams?) = Unit

    override fun onContentChanged() = Unit

    override fun onWindowFocusChanged(hasFocus: Boolean) = Unit

    override fun onAttachedToWindow() = Unit

    override fun onDetachedFromWindow() = Unit

    override fun onPanelClosed(featureId: Int, menu: Menu) = Unit

    /**
     * Returning false from both search overloads means no search is launched.
     */
    override fun onSearchRequested() = false

    override fun onSearchRequested(searchEvent: SearchEvent?) = false

    /**
     * Both action-mode overloads return null, so this callback never supplies an ActionMode
     * itself.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?) : ActionMode? = null

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int) : ActionMode? = null

    override fun onActionModeStarted(mode: ActionMode?) = Unit

    override fun onActionModeFinished(mode: ActionMode?) = Unit
}
