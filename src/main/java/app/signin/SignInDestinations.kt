package app.signin

import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

object SignInDestination {
    val arguments = listOf(
        navArgument("proceed_to_subscription") { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument("back_to_content_details") { type = NavType.StringType; nullable = true; defaultValue = null },
        navArgument("asset_id") { type = NavType.StringType; nullable = true; defaultValue = null },
    )
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/sign-in" })
}

object MagicSignInDestination {
    val arguments = listOf(navArgument("code") { type = NavType.StringType; nullable = true; defaultValue = null })
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/auto-login?code={code}" })
}

/** The sign-in graph's destinations. */
class SignInGraph(vararg args: Any?) : app.navigation2.GraphDestinations("sign-in_destination")
