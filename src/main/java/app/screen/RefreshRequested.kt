package app.screen

/** A screen asks to load its content again. */
data object RefreshRequested
