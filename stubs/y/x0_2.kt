// Stands in for R8's "y.x0_2" (foundation's ScrollScope): a scrolls by a delta and returns what it consumed.
package y

import androidx.compose.foundation.gestures.ScrollScope

/** scrollBy */
fun ScrollScope.a(pixels: Float): Float = scrollBy(pixels)
