package app.account

/** A screen came into view. */
data object ScreenOpened

/** A screen left the view. */
data object ScreenClosed
