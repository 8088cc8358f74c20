/*
 * Opens the subscription link as a view intent, or drives SubscriptionViewModel directly, against
 * the backend from BackendRule. The link tests check the plan prices, back navigation to home, the
 * plan offered to an internet provider user, and the voucher path back to home. The purchase test
 * switches the store's sale on, subscribes, and waits for the paid status. The packages helper
 * reads the user's active subscriptions from the backend, so a test can check which package codes
 * a flow granted.
 */
package app.subscription

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.continuation.ContentFacade
import app.di.factory.AppComponent
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import backend.BackendRule
import backend.waitForTag
import backend.waitForText
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import subscription.SubscribeClicked
import subscription.SubscriptionPaymentStatus
import subscription.SubscriptionViewModel

/** The subscription link opens the plans with their prices over home, and the voucher screen from them; a purchase grants a package only once the server verifies it. */
@RunWith(AndroidJUnit4::class)
class SubscriptionJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    /**
     * Reads the current active subscriptions through ContentFacade and returns their package codes
     * in the order the response lists them. getOrThrow makes a failed request fail the test, and
     * the cast to the response type is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun packages(component: AppComponent = backend.appComponent): List<Int> = runBlocking {
        (ContentFacade(component.createSearchFacade(), 1).current() as Result<ActiveSubscriptionResponse>).getOrThrow()
    }.subscriptions.map { it.packageCode }

    @Test
    fun theLinkShowsThePlansWithTheirPrices() {
        backend.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/subscription")))
        compose.waitForTag("subscription_option_monthly")
        // Each label is the plan name and its price, joined by two spaces.
        compose.onNodeWithTag("subscription_option_monthly").assertTextEquals("Monthly  $4.99")
        compose.onNodeWithTag("subscription_option_yearly").assertTextEquals("Yearly  $49.99")
    }

    @Test
    fun backFromTheLinksPlansShowsHome() {
        val activity = backend.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/subscription")))
        compose.waitForTag("subscription_option_monthly")
        // Back is pressed once Compose is idle, and home must then appear beneath the plans the
        // link opened.
        compose.runOnIdle { activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForTag("destination_page/home")
    }

    @Test
    fun anIspUserIsOfferedTheProvidersPlan() {
        assertTrue(runBlocking { backend.appComponent.createAuthHelper().login("secret-2", "+9647801000002") }.isSuccess)
        backend.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/subscription")))
        // The provider's plan is found under the tag ending in null, and it is priced at zero.
        compose.waitForTag("subscription_option_null")
        compose.onNodeWithTag("subscription_option_null").assertTextEquals("Sports (internet provider)  IQD0.00")
    }

    @Test
    fun theLinksPlansOpenTheVoucherScreenAndARedeemedVoucherReturnsHome() {
        assertTrue(runBlocking { backend.appComponent.createAuthHelper().login("secret-1", "+9647801000001") }.isSuccess)
        backend.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/subscription")))
        compose.waitForTag("subscription_voucher")
        compose.onNodeWithTag("subscription_voucher").performScrollTo().performClick()
        compose.waitForTag("voucher_code")
        compose.onNodeWithTag("voucher_code").performTextInput("VOUCHER-1")
        compose.onNodeWithTag("voucher_activate").performClick()
        compose.waitForText("Your voucher has been redeemed.")
        compose.waitForTag("destination_page/home")
        // The redeemed voucher must leave package 1 among the user's active packages.
        assertTrue(1 in packages(backend.appComponent))
    }

    @Test
    fun aPurchaseTheStoreSoldIsVerifiedAndGrantsThePlansPackage() {
        val component = backend.component
        runBlocking { AppComponent.createConfigurationProvider(component).fetchConfigurations() }
        // The same component fetches the configurations and logs in before the view model is
        // created.
        assertTrue(runBlocking { component.createAuthHelper().login("secret-1", "+9647801000001") }.isSuccess)
        val viewModel = backend.viewModel(SubscriptionViewModel::class.java)
        // Subscribing needs a chosen plan, so this waits until loading has ended and an option is
        // selected.
        backend.waitFor { !viewModel.uiState.value.isLoading && viewModel.uiState.value.selectedOption != null }
        // A static switch on the store makes the purchase succeed; the finally block resets it, so
        // later tests see a store that does not sell.
        BillingClient.Store.sells = true
        try {
            viewModel.processEvent(SubscribeClicked)
            backend.waitFor { viewModel.uiState.value.paymentStatus == SubscriptionPaymentStatus.Subscribed }
        } finally {
            BillingClient.Store.sells = false
        }
        assertEquals(1 to SubscriptionPaymentStatus.Subscribed, viewModel.uiState.value.run { packageCode to paymentStatus })
        // After verification, package 1 is listed ahead of package 0.
        assertEquals(listOf(1, 0), packages(component))
    }
}
