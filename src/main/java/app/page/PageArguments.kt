/*
 * Declares the pageId route argument: a nullable string that defaults to null when absent.
 */
package app.page

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object PageArguments {
    val pageId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true; defaultValue = null }
}
