package app.state

/** What a state screen shows: its title. */
open class ScreenState(val title: String = "")
