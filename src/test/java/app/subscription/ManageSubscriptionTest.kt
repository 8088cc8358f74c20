/*
 * Logs in a user whose internet provider package has expired, then launches the app. It walks from
 * the profile header to the account row and into manage subscription, where it checks the package
 * name, status and payer. Then it opens the details screen and checks the grace message and the
 * end date. Each step waits for a test tag before acting on it, because the screens load their
 * data from the backend.
 */
package app.subscription

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendRule
import backend.waitForTag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Manage subscription and package details from the start (the profile's row), for a user whose ISP package expired: the package by its name. */
@RunWith(AndroidJUnit4::class)
class ManageSubscriptionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun anExpiredIspPackageShowsWithItsDetails() {
        // The login is awaited with runBlocking and must succeed before the app is launched.
        assertTrue(runBlocking { backend.appComponent.createAuthHelper().login("secret-2", "+9647801000002") }.isSuccess)
        backend.launch()
        compose.waitForTag("main_header_profile")
        compose.onNodeWithTag("main_header_profile").performClick()
        compose.waitForTag("account_row_manage_subscription")
        // The row may lie below the visible part of the list, so it is scrolled into view and
        // clicked through its semantics action.
        compose.onNodeWithTag("account_row_manage_subscription").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForTag("manage_subscription_package")
        // the package by its name, as the plans on offer name it
        compose.onNodeWithTag("manage_subscription_package").assertTextEquals("Sports (internet provider)")
        compose.onNodeWithText("Status: EXPIRED").assertExists()
        compose.onNodeWithText("Paid by: Zain").assertExists()
        compose.onNodeWithTag("manage_subscription_details").performScrollTo().performClick()
        compose.waitForTag("subscription_grace")
        compose.onNodeWithTag("subscription_grace").assertTextEquals("Your Zain package has expired.")
        compose.onNodeWithText("Ends: 2020-01-01T00:00:00Z").assertExists()
        // The package name must also appear under the node tagged subscription, which may fill in
        // later, so this polls for up to twenty seconds instead of asserting once.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Sports (internet provider)") and hasAnyAncestor(hasTestTag("subscription"))).fetchSemanticsNodes().isNotEmpty() }
    }
}
