package app.state

/** The main screen's bottom sheet: whether it shows, and closing it. */
class StateCallback(var isVisible: Boolean = false) {
    fun close() { isVisible = false }
}
