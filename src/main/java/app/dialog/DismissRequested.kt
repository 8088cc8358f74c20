package app.dialog

/** A dialog asks to be closed. */
data object DismissRequested
