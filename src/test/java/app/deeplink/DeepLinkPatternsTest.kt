/*
 * Matches URLs against DeepLinkPatterns.routePatterns, keeping only the NavDeepLink entries and
 * taking the arguments of the first link that matches. Movie and live links give the last path
 * segment as assetId, and live links also give autoPlay from the query. A series link matches none
 * of the patterns.
 */
package app.deeplink

import android.app.Application
import android.net.Uri
import androidx.navigation.NavArgument
import androidx.navigation.NavDeepLink
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DeepLinkPatternsTest {

    private fun match(link: String) = DeepLinkPatterns.routePatterns.filterIsInstance<NavDeepLink>()
        .firstNotNullOfOrNull { it.getMatchingArguments(Uri.parse(link), emptyMap<String, NavArgument>()) }

    @Test
    fun outsideMovieAndLiveLinksOpenTheMovieRouteWithTheirAsset() {
        // The title segment only has to be present. assetId is taken from the segment after it.
        assertEquals("abc123", match("https://example.org/movie/the-title/abc123")?.getString("assetId"))
        val live = match("https://example.org/live/news/ch7?autoPlay=true")
        assertEquals("ch7", live?.getString("assetId"))
        assertEquals("true", live?.getString("autoPlay"))
        assertNull(match("https://example.org/series/the-title/abc123"))
    }
}
