// Stands in for R8's "D.u_2" (Compose foundation LazyGridItemSpanScope): a is the span left in the current line.
package D

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

val LazyGridItemSpanScope.a: Int get() = maxCurrentLineSpan
