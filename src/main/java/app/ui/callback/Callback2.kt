package app.ui.callback

/** A screen's callback that takes and gives nothing (a click). */
typealias Callback2 = () -> Unit
