// Stands in for R8's "J.c_2" (foundation's AndroidCursorHandle): a is CursorHandle(offsetProvider, modifier, minTouchTargetSize) in its compiled form.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package J

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.Lowered

object c_2 {
    private const val OWNER = "androidx.compose.foundation.text.AndroidCursorHandle_androidKt"

    /** The text cursor's handle at [offsetProvider]'s position; [minTouchTargetSize] is a packed DpSize. */
    fun a(offsetProvider: OffsetProvider, modifier: Modifier, minTouchTargetSize: Long, composer: Composer, changed: Int) {
        Lowered.call(OWNER, "CursorHandle-USBMPiE", offsetProvider, modifier, minTouchTargetSize, composer, changed, 0)
    }
}
