// Stands in for R8's "o0.m_2" (Compose ui-graphics BlendModeColorFilter, built from its colour, mode and the platform filter).
package o0

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter

/** The filter [filter] already is, tinting with [color] in mode [mode]. */
@Suppress("UNUSED_PARAMETER")
fun m_2(color: Long, mode: Int, filter: android.graphics.ColorFilter): ColorFilter = filter.asComposeColorFilter()
