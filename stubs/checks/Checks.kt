// Stands in for media3's Assertions (checkArgument) under the name the first commit's code uses.
package checks

import androidx.media3.common.util.Assertions

object Checks {
    @JvmStatic
    fun checkArgument(expression: Boolean) = Assertions.checkArgument(expression)
}
