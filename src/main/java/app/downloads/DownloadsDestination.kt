/*
 * Declares the deep link that opens the downloads destination.
 */
package app.downloads

import androidx.navigation.navDeepLink

object DownloadsDestination {
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/downloads" })
}
