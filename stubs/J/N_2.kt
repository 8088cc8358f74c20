// Stands in for R8's "J.N_2" (foundation's text Handle: Cursor, SelectionStart, SelectionEnd).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package J

import androidx.compose.foundation.text.Handle

object N_2 {
    val Cursor: Handle get() = Handle.Cursor
}
