// Stands in for Compose ui-unit IntOffset.plus, called as "app.ui.density.OffsetMath".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.density

import androidx.compose.ui.unit.IntOffset

internal object OffsetMath {
    fun plus(first: IntOffset, second: IntOffset): IntOffset = first + second
}
