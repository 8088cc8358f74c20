package app.runtime

/** A Compose state read by its value. */
typealias ReadableState = androidx.compose.runtime.State<*>
