package app.ui.sheet

/** Closes a sheet. */
typealias DismissAction = () -> Unit
