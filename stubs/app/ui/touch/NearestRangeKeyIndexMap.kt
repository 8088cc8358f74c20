// Stands in for Compose foundation's NearestRangeKeyIndexMap, built under the name "app.ui.touch.KeyIndexMap" (which also names Room's open helper).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.touch

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap

internal fun KeyIndexMap(nearestRange: IntRange, content: LazyLayoutIntervalContent<*>) = NearestRangeKeyIndexMap(nearestRange, content)
