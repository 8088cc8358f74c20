// Stands in for R8's "L3.W_2" (navigation NavType.Companion): j is StringType, b BoolType.
package L3

import androidx.navigation.NavType

object W_2 {
    @JvmField val j: NavType<*> = NavType.StringType
    @JvmField val b: NavType<*> = NavType.BoolType
}
