/*
 * Logs in a user whose internet provider package has expired and gets the FlowPredicate view model
 * from BackendRule. It waits for the grace status to load, then checks the package code and the
 * end date. It also checks that the grace status is the expired kind, carrying the provider's
 * name.
 */
package app.subscription.ui

import backend.BackendRule
import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app1001.common.domain.model.isp.GracePeriodStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The subscription details screen, as the launcher activity's factory builds it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SubscriptionDetailsTest {
    @get:Rule val backend = BackendRule()
    /**
     * A getter, so each read goes to the rule's current component.
     */
    private val component get() = backend.component

    @Test
    fun anIspSubscriptionPastItsGracePeriodShowsAsExpired() {
        assertTrue(runBlocking { component.createAuthHelper().login("secret-2", "+9647801000002") }.isSuccess)
        val viewModel = backend.viewModel(FlowPredicate::class.java)
        backend.waitFor { viewModel.uiState.value.grace != null }
        val state = viewModel.uiState.value
        assertEquals(2, state.packageCode)
        assertEquals("2020-01-01T00:00:00Z", state.currentSubscription?.endDate)
        assertEquals(GracePeriodStatus.ExpiredGracePeriod("Zain"), state.grace)
    }
}
