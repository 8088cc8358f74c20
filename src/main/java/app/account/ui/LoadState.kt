package app.account.ui

/** What a popup message reports: something worked, or failed. */
enum class LoadState { Success, Error }
