/*
 * Fetches the configured plans and launches the app. It then replaces the app's content with a
 * NavHost that starts at the subscription destination built by SubscriptionGraph. The test checks
 * that monthly starts selected and that a tap on yearly moves the selection. It also checks that
 * purchase reaches the payment status without calling any of the four callbacks.
 */
package app.subscription

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.AppComponent
import backend.BackendRule
import backend.waitForTag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The subscription graph's start destination: the configured plans, one chosen by a tap; buying it, unpaid, does not move on. */
@RunWith(AndroidJUnit4::class)
class SubscriptionGraphTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun aTappedPlanIsChosenAndAnUnpaidPurchaseStays() {
        // The configurations are fetched before the graph is shown, so the plans are available
        // when it first draws.
        runBlocking { AppComponent.createConfigurationProvider(backend.appComponent).fetchConfigurations() }
        val activity = backend.launch()
        val calls = mutableListOf<String>()
        // Each callback records its own name, so an empty list at the end proves that none of them
        // ran.
        val graph = SubscriptionGraph({ calls += "up" }, { calls += "terms" }, { calls += "privacy" }, { calls += "buy" }, 0)
        // setContent replaces whatever the launched app drew, leaving only this graph on screen.
        activity.setContent { NavHost(rememberNavController(), "subscription_destination", builder = graph) }
        compose.waitForTag("subscription_option_monthly", 10_000)
        compose.onNodeWithTag("subscription_option_monthly").assertIsSelected()
        compose.onNodeWithTag("subscription_option_yearly").performClick()
        compose.onNodeWithTag("subscription_option_yearly").assertIsSelected()
        compose.onNodeWithTag("subscription_option_monthly").assertIsNotSelected()
        compose.onNodeWithTag("subscription_purchase").performClick()
        // Without payment, the screen shows a payment status rather than leaving the graph.
        compose.waitForTag("subscription_payment_status", 10_000)
        assertEquals(emptyList<String>(), calls)
    }
}
