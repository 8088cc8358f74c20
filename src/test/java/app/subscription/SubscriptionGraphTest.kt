package app.subscription

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.BaseApplication
import app.di.factory.AppComponent
import backend.BackendRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import mobile.app.Mobile1001Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The subscription graph's start destination: the configured plans, one chosen by a tap, then bought. */
@RunWith(AndroidJUnit4::class)
class SubscriptionGraphTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()
    private var activity: ActivityController<Mobile1001Activity>? = null

    @After
    fun stop() {
        activity?.pause()?.stop()?.destroy()
        (ApplicationProvider.getApplicationContext<BaseApplication>().component.applicationScopeProvider.get() as CoroutineScope).cancel()
    }

    @Test
    fun aTappedPlanIsChosenAndThePurchaseGoesToTheGraphsBillingAction() {
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
        runBlocking { AppComponent.createConfigurationProvider(component).fetchConfigurations() }
        activity = Robolectric.buildActivity(Mobile1001Activity::class.java).setup()
        val calls = mutableListOf<String>()
        val graph = SubscriptionGraph({ calls += "up" }, { calls += "terms" }, { calls += "privacy" }, { calls += "buy" }, 0)
        activity!!.get().setContent { NavHost(rememberNavController(), "subscription_destination", builder = graph) }
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("subscription_option_yearly").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("subscription_option_yearly").assertIsSelected()
        compose.onNodeWithTag("subscription_option_monthly").performClick()
        compose.onNodeWithTag("subscription_option_monthly").assertIsSelected()
        compose.onNodeWithTag("subscription_option_yearly").assertIsNotSelected()
        compose.onNodeWithTag("subscription_purchase").performClick()
        assertEquals(listOf("buy"), calls)
    }
}
