package links

import androidx.navigation.NavDeepLink

/** Builds the deep links that open an in-app route from outside links. */
object DeepLinkBuilder {

    /**
     * One deep link per external pattern. Each pattern takes the route's query, so the route's
     * optional arguments (`?autoPlay={autoPlay}`) are read from outside links too.
     */
    @JvmStatic
    fun build(route: String, patterns: List<String>): ArrayList<NavDeepLink> {
        val query = route.substringAfter('?', "")
        return patterns.mapTo(ArrayList()) { pattern ->
            NavDeepLink(if (query.isEmpty()) pattern else "$pattern?$query")
        }
    }
}
