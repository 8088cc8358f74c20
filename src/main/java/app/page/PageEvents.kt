package app.page

/** The show page's error banner asks to load the show again. */
data object RetryRequested

/** The show page's error banner was closed. */
data object ErrorDismissed
