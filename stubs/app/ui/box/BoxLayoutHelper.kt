// Stands in for Compose foundation's columnMeasurePolicy in its compiled form, under the invented name "app.ui.box.BoxLayoutHelper".
package app.ui.box

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayoutHelper {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment), the composer and its changed flags. */
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        lowered.Lowered.call(
            "androidx.compose.foundation.layout.ColumnKt", "columnMeasurePolicy", arrangement, alignment, composer, changed,
        ) as MeasurePolicy
}
