// Stands in for Compose's MutableIntState (here the drawable id an icon shows), R8-renamed.
package uistate

import androidx.compose.runtime.MutableIntState

typealias ImageState = MutableIntState

fun ImageState.currentValue(): Int = intValue

fun ImageState.updateValue(value: Int) {
    intValue = value
}
