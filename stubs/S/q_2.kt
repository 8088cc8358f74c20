// Stands in for R8's "S.q_2" (material3's file-private CheckDrawingCache): a the check path, b its measure, c the part of it drawn.
package S

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

class q_2(
    @JvmField val a: Path = Path(),
    @JvmField val b: PathMeasure = PathMeasure(),
    @JvmField val c: Path = Path(),
)
