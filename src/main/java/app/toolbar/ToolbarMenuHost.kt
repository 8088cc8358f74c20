package app.toolbar

import android.view.Window
import androidx.appcompat.widget.Toolbar

/** An action bar drawn by a toolbar: the toolbar it decorates and the window's callback. */
class ToolbarMenuHost(val decorToolbar: ToolbarDecor, val windowCallback: Window.Callback)

/** The decoration around [toolbar]. */
class ToolbarDecor(val toolbar: Toolbar)
