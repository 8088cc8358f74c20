package app.ui.topbar

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cast.CastDelegate
import backend.BackendRule
import backend.waitForTag
import cast.CastState
import kotlinx.coroutines.flow.update
import mobile.app.ui.cast.AlsharCastExpandedActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The header's Cast button on the Cast stand-in, which finds no device. */
@RunWith(AndroidJUnit4::class)
class CastButtonTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val backend = BackendRule()

    @Test
    fun castOpensTheRouteChooserWhichFindsNoDeviceAndWithASessionTheExpandedController() {
        val main = backend.launch()
        compose.waitForTag("top_bar_cast")
        compose.onNodeWithTag("top_bar_cast").performClick()
        compose.onNodeWithTag("cast_route_chooser").assertTextEquals("No devices found")

        // with a session connected (as the Cast SDK reports one), the button opens the expanded controller the Cast options name
        CastDelegate(main).apply { uiState.update { it.copy(castState = CastState.CONNECTED) } }.onCastButtonClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(AlsharCastExpandedActivity::class.java.name, started.component?.className)
        Robolectric.buildActivity(AlsharCastExpandedActivity::class.java, started).setup()
    }
}
