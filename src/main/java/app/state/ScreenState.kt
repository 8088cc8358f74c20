package app.state

/** What a state screen shows: its title. */
data class ScreenState(val title: String = "")
