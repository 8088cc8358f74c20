package app.content

/** A content screen asks to load its content again. */
data object ReloadRequested
