// Stands in for Compose's BlendModeColorFilter constructor (colour, blend mode, the platform filter), R8-renamed.
package tint

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter

/** The tint of [color] in blend mode [mode], drawn through the platform filter [native] built from the same two. */
@Suppress("UNUSED_PARAMETER")
fun TintColorFilter(color: Color, mode: Int, native: android.graphics.ColorFilter): ColorFilter = native.asComposeColorFilter()
