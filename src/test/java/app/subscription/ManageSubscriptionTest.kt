package app.subscription

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.CommonContent
import app.main.ContentNavigator
import app.main.NavigatorContent
import app.navigation2.SignInNavigation
import app.ui.box.ComposeLambda
import backend.BackendRule
import backend.waitForTag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Manage subscription and package details, bound as the app's graph binds them, for a user whose ISP package expired. */
@RunWith(AndroidJUnit4::class)
class ManageSubscriptionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun anExpiredIspPackageShowsWithItsDetails() {
        assertTrue(runBlocking { backend.appComponent.createAuthHelper().login("secret-2", "+9647000000002") }.isSuccess)
        val activity = backend.launch()
        activity.setContent {
            val controller = rememberNavController()
            val navigator = ContentNavigator(controller, activity)
            NavHost(controller, "manage_subscription") {
                val manage = CommonContent(NavigatorContent(navigator, 5, null, null), 1, navigator::pop, SignInNavigation(navigator, 4))
                composable("manage_subscription") { manage.Screen(it) }
                composable("subscription_package_details/{package_code}/{subscription_source}/{subscription_id}", PackageDetailsDestination.arguments) {
                    ComposeLambda(PackageDetailsBack(navigator::pop), 3).invoke(it, currentComposer, 0)
                }
            }
        }
        compose.waitForTag("manage_subscription_package")
        compose.onNodeWithText("Status: EXPIRED").assertExists()
        compose.onNodeWithText("Paid by: Zain").assertExists()
        compose.onNodeWithTag("manage_subscription_details").performClick()
        compose.waitForTag("subscription_grace")
        compose.onNodeWithTag("subscription_grace").assertTextEquals("Your Zain package has expired.")
        compose.onNodeWithText("Ends: 2020-01-01T00:00:00Z").assertExists()
    }
}
