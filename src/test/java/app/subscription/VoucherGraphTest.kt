package app.subscription

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.AppComponent
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The voucher graph's start destination: a signed-in user's voucher is activated, and the screen moves on. */
@RunWith(AndroidJUnit4::class)
class VoucherGraphTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun anActivatedVoucherMovesTheScreenOn() {
        val component = backend.appComponent
        runBlocking { AppComponent.createConfigurationProvider(component).fetchConfigurations() }
        assertTrue(runBlocking { component.createAuthHelper().login("secret-1", "+9647000000001") }.isSuccess)
        val activity = backend.launch()
        val calls = mutableListOf<String>()
        val graph = VoucherGraph({ calls += "up" }, { calls += "terms" }, { calls += "privacy" }, { calls += "buy" }, { calls += "next" }, 0)
        activity.setContent { NavHost(rememberNavController(), "voucher_destination", builder = graph) }
        compose.onNodeWithTag("voucher_code").performTextInput("VOUCHER-1")
        compose.onNodeWithTag("voucher_activate").performClick()
        backend.waitFor { calls.isNotEmpty() }
        assertEquals(listOf("next"), calls)
    }
}
