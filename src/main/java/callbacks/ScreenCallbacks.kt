package callbacks

/** A screen's purchase action (the store's billing flow). */
typealias ScreenCallbacks = () -> Unit
