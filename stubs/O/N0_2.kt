// Stands in for R8's "O.N0_2" (androidx.compose.material DrawerState): made from its initial value and the callback that confirms a change.
package O

import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue

/** A drawer state starting at [initialValue]; [confirmStateChange] answers whether a change to a value may happen. */
fun N0_2(initialValue: DrawerValue, confirmStateChange: (Any?) -> Any?): DrawerState =
    DrawerState(initialValue) { confirmStateChange(it) as Boolean }
