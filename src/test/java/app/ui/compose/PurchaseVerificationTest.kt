package app.ui.compose

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account.AccountRepository
import app.billing.BillingManager
import app.continuation.StreamResolver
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
    private val backend = BackendServer.start(0, BackendServer.DEFAULT_DATA).also {
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, it.baseUrl)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
    }

    @Test
    fun anUnverifiedPurchaseStaysPending() {
        val component = AppComponent(ContextModule(application))
        val viewModel = SubscriptionViewModel2(
            BillingManager(AppContext(application)),
            component.accountRepositoryProvider.get() as AccountRepository,
            StreamResolver(component.createSearchFacade(), 4),
        )
        val purchase = Purchase(listOf("monthly"), 1L, "token", "order", "signature")
        viewModel.state.update { it.copy(purchase = purchase) }

        CallbackAdapter(3, viewModel).invoke(UiAction.Verify)
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.state.value.isProcessing && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(purchase to false, viewModel.state.value.run { this.purchase to isProcessing })
    }
}
