/*
 * Starts a backend and points the base URL property at it, then builds SubscriptionViewModel2 by
 * hand from the app component's repositories and facades. One test waits for the sections shown to
 * a user with no subscription. The other puts a purchase into the state, sends the verify action
 * through CallbackAdapter, and waits for processing to end with the purchase still held. The
 * helper keeps running the main looper while it waits, so that work queued there can proceed.
 */
package app.ui.compose

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account.AccountRepository
import app.billing.BillingManager
import app.continuation.ContentFacade
import app.continuation.StreamResolver
import app.subscription.ui.ActiveSubscriptions
import app.subscription.ui.LatestSubscriptions
import app.di.factory.AppComponent
import app.main.CallbackAdapter
import backend.BackendServer
import com.android.billingclient.api.Purchase
import context.AppContext
import kotlinx.coroutines.flow.update
import network.BackendSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.ContextModule

/** The store subscription screen's "verify": a purchase the server does not verify stays pending. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PurchaseVerificationTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    /**
     * The property is set as the field is initialized, so it is in place before viewModel() builds
     * a component.
     */
    private val backend = BackendServer.start(0, BackendServer.DEFAULT_DATA).also {
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, it.baseUrl)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
    }

    private fun viewModel(): SubscriptionViewModel2 {
        val component = AppComponent(ContextModule(application))
        return SubscriptionViewModel2(
            BillingManager(AppContext(application)),
            component.accountRepositoryProvider.get() as AccountRepository,
            StreamResolver(component.createSearchFacade(), 4),
            ActiveSubscriptions(ContentFacade(component.createSearchFacade(), 1)),
            LatestSubscriptions(component.createUserRepository()),
            ConfigEndpoints(ScopedInstance { AppComponent.createConfigurationProvider(component) }),
        )
    }

    /**
     * Polls for up to ten seconds, running queued main looper tasks and sleeping 20 ms between
     * checks. On timeout it returns quietly, so the assertion that follows is what fails.
     */
    private fun idleWhile(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aUserWithoutSubscriptionIsOfferedThePlans() {
        val viewModel = viewModel()
        idleWhile { viewModel.viewModel.value.sections.isEmpty() }
        // A user with no subscription gets exactly the offer section and the plans section, in
        // that order.
        assertEquals(listOf(OfferSection, PlansSection), viewModel.viewModel.value.sections)
        assertEquals(null, viewModel.viewModel.value.activeSubscription)
    }

    @Test
    fun anUnverifiedPurchaseStaysPending() {
        val viewModel = viewModel()
        val purchase = Purchase(listOf("monthly"), 1L, "token", "order", "signature")
        // The purchase is put into the state directly, so that verify has one to act on.
        viewModel.state.update { it.copy(purchase = purchase) }

        CallbackAdapter(3, viewModel).invoke(UiAction.Verify)
        idleWhile { viewModel.state.value.isProcessing }
        // The purchase is kept and processing has ended, so an unverified purchase is neither
        // dropped nor left processing.
        assertEquals(purchase to false, viewModel.state.value.run { this.purchase to isProcessing })
    }
}
