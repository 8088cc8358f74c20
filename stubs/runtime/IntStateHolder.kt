// Stands in for Compose runtime MutableIntState's Java-form setter, setIntValue, that its callers use.
package runtime

import androidx.compose.runtime.MutableIntState

fun MutableIntState.setIntValue(value: Int) {
    intValue = value
}
