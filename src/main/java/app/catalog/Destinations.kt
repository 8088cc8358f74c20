/*
 * Declares the navigation arguments and deep link for the catalog and category destinations.
 */
package app.catalog

import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

/** The catalog (subscription page) destination. */
object CatalogDestination {
    /**
     * The {pageId} placeholder is filled by the pageId string argument declared below.
     */
    const val route = "catalog/{pageId}"
    val arguments = listOf(navArgument("pageId") { type = NavType.StringType })
}

/** A category's "see all" page. */
object CategoryDestination {
    /**
     * Only categoryId is required. Type and title default to null, and liveContent defaults to
     * false.
     */
    val arguments = listOf(
        navArgument("categoryId") { type = NavType.StringType },
        navArgument("categoryType") { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument("categoryTitle") { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument("liveContent") { type = NavType.BoolType; defaultValue = false },
    )
    /**
     * The path fills categoryId and the query fills type and title. Those two have defaults, so a
     * link without them should still match.
     */
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/category/{categoryId}?type={categoryType}&title={categoryTitle}" })
}
