/*
 * Runs the subscription view model against the test backend: once the remote configuration is
 * fetched, it should offer the configured plans in order, preselect monthly, show no payment
 * status and record the screen view in analytics.
 */
package subscription

import backend.BackendRule
import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.di.factory.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The subscription screen's view model, as the launcher activity's factory builds it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SubscriptionScreenTest {
    @get:Rule val backend = BackendRule()
    /**
     * A getter, so the component is read when a test uses it, after JUnit has applied the rule,
     * not while the test instance is built.
     */
    private val component get() = backend.component

    @Test
    fun offersTheConfiguredPlansWithTheDefaultOneSelectedAndNoPaymentToShow() {
        runBlocking { AppComponent.createConfigurationProvider(component).fetchConfigurations() }
        val viewModel = backend.viewModel(SubscriptionViewModel::class.java)
        // the plans come once the user's state at the internet providers is read
        backend.waitFor { !viewModel.uiState.value.isLoading && viewModel.uiState.value.subscriptionOptions.subscriptionOptions != null }
        val state = viewModel.uiState.value
        assertEquals(listOf("monthly", "yearly"), state.subscriptionOptions.subscriptionOptions?.options?.map { it.id })
        assertEquals("monthly", state.selectedOption?.id)
        assertFalse(state.showPaymentStatus)
        // The tracker is a shared instance, so this takes the latest subscription event; last
        // throws NoSuchElementException if there is none.
        assertEquals("subscription_screen_viewed", AnalyticsTracker.instance.history().last { it.name.startsWith("subscription") }.name)
    }
}
