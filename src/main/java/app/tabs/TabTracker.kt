package app.tabs

/** Remembers the tab that was opened last, so the analytics tell a new page from a switch back. */
class TabTracker {
    var lastRoute: String? = null
        private set

    /** Records [route]; true when it differs from the last one. */
    fun track(route: String): Boolean {
        val changed = route != lastRoute
        lastRoute = route
        return changed
    }
}
