package app.ui.refresh

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The input method side of a text field shown in [view]; [signal] gives the manager it asks. */
class RefreshTrigger(val view: Any) {
    fun signal(): InputMethodManager =
        (view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
