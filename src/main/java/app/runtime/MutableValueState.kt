package app.runtime

import androidx.compose.runtime.MutableState

/** A Compose state holder of any value. */
typealias MutableValueState = MutableState<Any?>
