// Stands in for R8's "J.c0_2" (a Compose node that keeps its interaction flags): a holds the flags; l sets an int state.
package J

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class c0_2 {
    @JvmField val a: MutableIntState = mutableIntStateOf(0)
}

fun MutableIntState.l(value: Int) {
    intValue = value
}
