package ui.programdetail

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendRule
import backend.waitForTag
import backend.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A channel's shared live link opens the page of its programme on air, with the actions the viewer's plan allows. */
@RunWith(AndroidJUnit4::class)
class ProgramPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun aGuestOpeningAChannelLinkIsOfferedToWatchTheFreeProgrammeForFreeAfterSigningIn() {
        backend.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/live/News-24/channel-news")))
        // the page's view model builds the programme's actions once it has read the channel
        compose.waitForText("Watch for free")
        compose.onNodeWithTag("program_detail").assertIsDisplayed()
        // the channel's programme on air now, from its guide, with its own description
        compose.onNodeWithText("Headlines").assertExists()
        compose.onNodeWithText("The stories of the hour.").assertExists()
        compose.onNodeWithText("Add to favourites").assertExists()
        compose.onNodeWithText("Share").assertExists()

        // watching for free asks a guest to sign in first
        compose.onNodeWithText("Watch for free").performScrollTo().performClick()
        compose.waitForTag("login_button", 20_000)
    }
}
