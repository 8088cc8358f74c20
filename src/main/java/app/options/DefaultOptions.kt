package app.options

/** The options a stream is read with when none are given. */
object DefaultOptions
