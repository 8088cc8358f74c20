// Stands in for an R8-outlined Compose helper ("Rb.c_2"): p ends three nested groups, each a node when its flag says so.
package Rb

import V.r
import androidx.compose.runtime.Composer

object c_2 {
    @JvmStatic fun p(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.r(first)
        composer.r(second)
        composer.r(third)
    }
}
