// Stands in for R8's "N.x_2" (foundation's SelectionHandleInfo): made from its handle, packed position, anchor (R8's unboxed enum: ordinal + 1) and visibility.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
package N

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.ui.geometry.Offset

fun x_2(handle: Handle, position: Long, anchor: Int, visible: Boolean): SelectionHandleInfo =
    SelectionHandleInfo(
        handle,
        Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt())),
        SelectionHandleAnchor.entries[anchor - 1],
        visible,
    )
