package callbacks

/** A callback without arguments that gives an [R]. */
typealias Callback2<R> = () -> R
