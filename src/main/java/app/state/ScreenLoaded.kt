package app.state

/** A screen whose content has loaded (its title known). */
class ScreenLoaded(title: String = "") : ScreenState(title)
