package app.account.ui

/** Where an account screen's content stands: still loading, loaded, or failed. */
enum class ContentState { Loading, Loaded, Error }
