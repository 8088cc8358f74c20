/*
 * Defines the argument setups for the program screens' routes and the deep link that opens a live
 * channel.
 */
package app.program

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.navDeepLink

object ProgramArguments {
    val channelId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
    /**
     * programId, start and end are optional strings that are null when the route leaves them out.
     */
    val programId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true; defaultValue = null }
    val start: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true; defaultValue = null }
    val end: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true; defaultValue = null }
    val channelPageChannelId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
}

object ProgramDestination {
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/live/{title}/{channelId}" })
}
