package app.callbacks

/** What a state screen reports: going back. */
interface ScreenCallbacks {
    fun onBack()
}
