/*
 * Tests CallbackAdapter, which turns a clicked item into a navigation on a real NavHostController
 * through ContentNavigator. The controller's graph registers only the home, movie, show and
 * category routes, each with an empty composable. Every navigation therefore lands on one of these
 * destinations, and opened reads its arguments back. The first constructor argument is passed
 * exactly as each test gives it.
 */
package app.main

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.catalog.CategoryDestination
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The content navigator's callbacks: a card opens its asset's page, a rail's "see all" its category page. */
@RunWith(AndroidJUnit4::class)
class CallbackAdapterTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The ComposeNavigator is added before the graph is set, because composable destinations need
     * that navigator to be present.
     */
    private val controller = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "page/home") {
            composable("page/home") {}
            composable("movie/{assetId}?autoPlay={autoPlay}") {}
            composable("show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}") {}
            // The route templates must match the ones the navigator fills in; the category route
            // also takes its argument declarations from CategoryDestination.arguments.
            composable("category/{categoryId}?type={categoryType}&title={categoryTitle}", CategoryDestination.arguments) {}
        }
    }
    private val navigator = ContentNavigator(controller, context)

    /**
     * Reads one string argument of the top back-stack entry; either !! fails the test if no
     * navigation has happened.
     */
    private fun opened(argument: String) = controller.currentBackStackEntry!!.arguments!!.getString(argument)

    @Test
    fun aCardOpensItsAssetsPage() {
        CallbackAdapter(8, navigator).invoke(Movie(id = "42"))
        assertEquals("42", opened("assetId"))
        assertEquals("movie/{assetId}?autoPlay={autoPlay}", controller.currentDestination!!.route)
        CallbackAdapter(12, navigator).invoke(Show(id = "7"))
        assertEquals("7", opened("assetId"))
        // Only the part of the route before the first slash is compared, rather than the whole
        // show template.
        assertEquals("show", controller.currentDestination!!.route!!.substringBefore('/'))
    }

    @Test
    fun seeAllOpensTheRailsCategoryPageInItsLayout() {
        val see = CallbackAdapter(9, navigator)
        see(Container(id = "top-10", title = "Top 10", template = Container.Template.Grid(Container.ItemType.Portrait)))
        assertEquals(listOf("top-10", "PORTRAIT", "Top 10"), listOf(opened("categoryId"), opened("categoryType"), opened("categoryTitle")))
        see(Container(id = "recs", title = "Picks", template = Container.Template.Carousel(Container.ItemType.MovieRecommendations)))
        // recommendations take the string resource's title, not the rail's
        assertEquals(listOf("RECOMMENDATIONS", context.getString(2131952229)), listOf(opened("categoryId"), opened("categoryTitle")))
        see(Container(id = "cw", title = "Keep watching", template = Container.Template.Carousel(Container.ItemType.ContinueWatching)))
        // Continue-watching uses the same constant for both the category id and the type, whatever
        // the rail's own id is.
        assertEquals(listOf("CONTINUE_WATCHING", "CONTINUE_WATCHING"), listOf(opened("categoryId"), opened("categoryType")))
    }
}
