// Stands in for Compose's MutableState, under the name the app's code gives it.
package app.runtime

import androidx.compose.runtime.MutableState

/** A Compose state holder of any value. */
typealias MutableValueState = MutableState<Any?>
