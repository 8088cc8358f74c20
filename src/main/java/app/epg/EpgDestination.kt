/*
 * Declares the deep link that opens the live program guide.
 */
package app.epg

import androidx.navigation.navDeepLink

object EpgDestination {
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/live" })
}
