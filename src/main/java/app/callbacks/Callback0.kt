package app.callbacks

/** A callback without arguments. */
typealias Callback0 = () -> Any?
