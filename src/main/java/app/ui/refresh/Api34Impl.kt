package app.ui.refresh

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi

/** Calls of API level 34 and later. */
@RequiresApi(34)
object Api34Impl {
    /** Asks [inputMethodManager] to take handwriting with a stylus in [view]. */
    fun attachRefresh(inputMethodManager: InputMethodManager, view: View) {
        inputMethodManager.startStylusHandwriting(view)
    }
}
