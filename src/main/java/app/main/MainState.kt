package app.main

/** What the main screen's header shows: the title of the tab that is open. */
data class MainState(val title: String = "")
