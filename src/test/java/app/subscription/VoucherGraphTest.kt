/*
 * Builds a small NavHost with empty home and subscription routes and the voucher graph nested
 * inside it. Both of the graph's completion callbacks are bound to one DispatchLambda, which holds
 * a ContentNavigator and the popup state. The helper fetches configurations, logs in, launches the
 * app, moves from home to subscription to the voucher screen, and waits for the code field. The
 * tests then enter a valid or a refused code and check the current route and the popup.
 */
package app.subscription

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account.ui.LoadState
import app.account.ui.PopupMessage
import app.di.factory.AppComponent
import app.main.ContentNavigator
import app.startup.DispatchLambda
import backend.BackendRule
import backend.waitForTag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The voucher graph as the app's graph binds it: a redeemed voucher pops the voucher and plans
 * screens and shows the popup; a code the backend refuses shows the error and stays.
 */
@RunWith(AndroidJUnit4::class)
class VoucherGraphTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    /**
     * Passed to DispatchLambda, which may put a message in it; null means no popup was shown.
     */
    private val popup = mutableStateOf<Any?>(null)
    /**
     * Assigned during composition, so the tests read it only inside runOnIdle, after setContent
     * has run.
     */
    private lateinit var controller: NavHostController

    private fun openVoucherScreen() {
        val component = backend.appComponent
        runBlocking { AppComponent.createConfigurationProvider(component).fetchConfigurations() }
        assertTrue(runBlocking { component.createAuthHelper().login("secret-1", "+9647801000001") }.isSuccess)
        val activity = backend.launch()
        activity.setContent {
            controller = rememberNavController()
            val navigator = ContentNavigator(controller, activity)
            val movesOn = DispatchLambda(2, navigator, popup)
            NavHost(controller, "home") {
                composable("home") { }
                // These empty routes only fill the back stack, so that the stack home,
                // subscription, voucher can be built and later popped.
                composable("subscription?assetId={assetId}") { }
                navigation("voucher_destination", "voucher_screen", builder = VoucherGraph({}, {}, {}, movesOn, movesOn, 0))
            }
        }
        // Navigation waits until the host is composed, because the controller has no graph before
        // then.
        compose.runOnIdle {
            controller.navigate("subscription")
            // voucher_screen is the nested graph's own route, so navigating to it lands on the
            // graph's start destination, voucher_destination.
            controller.navigate("voucher_screen")
        }
        compose.waitForTag("voucher_code")
    }

    @Test
    fun aRedeemedVoucherPopsThePlansAndShowsThePopup() {
        openVoucherScreen()
        compose.onNodeWithTag("voucher_code").performTextInput("VOUCHER-1")
        compose.onNodeWithTag("voucher_activate").performClick()
        backend.waitFor { popup.value != null }
        // The popup holds a success message whose text is given by a string resource id.
        assertEquals(PopupMessage(2131952592, LoadState.Success), popup.value)
        // Both the voucher entry and the subscription entry are popped, which leaves home on top.
        compose.runOnIdle { assertEquals("home", controller.currentDestination?.route) }
    }

    @Test
    fun aWrongCodeIsRefusedAndTheScreenStays() {
        openVoucherScreen()
        compose.onNodeWithTag("voucher_code").performTextInput("VOUCHER-0")
        compose.onNodeWithTag("voucher_activate").performClick()
        compose.waitForTag("voucher_error")
        compose.onNodeWithTag("voucher_error").assertTextEquals("This voucher code is not valid or has been used.")
        // A refused code leaves the voucher screen as the current destination.
        compose.runOnIdle { assertEquals("voucher_destination", controller.currentDestination?.route) }
        assertEquals(null, popup.value)
    }
}
