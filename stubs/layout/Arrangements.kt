// Stands in for foundation-layout's Arrangement (the defaults of Column and Row) under the name "layout.Arrangements".
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    /** Arrangement.Top, a Column's default. */
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Start, a Row's default. */
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start
}
