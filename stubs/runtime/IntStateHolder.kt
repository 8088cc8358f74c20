// Stands in for Compose runtime's MutableIntState under the invented name "runtime.IntStateHolder", with setIntValue as the Java-form setter its callers use.
package runtime

import androidx.compose.runtime.MutableIntState

typealias IntStateHolder = MutableIntState

fun MutableIntState.setIntValue(value: Int) {
    intValue = value
}
