package mobile.feature.player.brightcove

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.BaseApplication
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MovieMedia
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import network.BackendSettings
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The player screen as the main screen opens it: the activity the manifest names, the media and the theme as extras. */
@RunWith(AndroidJUnit4::class)
class PlayerActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendServer
    private var activity: ActivityController<BitmovinPlayerActivity>? = null

    @After
    fun stop() {
        activity?.pause()?.stop()?.destroy()
        val application = ApplicationProvider.getApplicationContext<BaseApplication>()
        (application.component.applicationScopeProvider.get() as CoroutineScope).cancel()
        backend.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
    }

    @Test
    fun aMediaOpensThePlayerScreenWithItsVideo() {
        backend = BackendServer.start()
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, backend.baseUrl)
        val context = ApplicationProvider.getApplicationContext<BaseApplication>()
        val playerClassName = context.packageManager.getApplicationInfo(context.packageName, 128)
            .metaData.getString("mobile.player.intent.LAUNCH_BITMOVIN")!!
        val intent = Intent(context, Class.forName(playerClassName))
            .putExtra("KEY_ARG_MEDIA", MovieMedia(Movie(id = "42", title = "Night Train")))
            .putExtra("KEY_ARG_THEME", HashMap(mapOf("accent" to 0xFF3366FF.toInt())))
        activity = Robolectric.buildActivity(BitmovinPlayerActivity::class.java, intent).setup()

        compose.onNodeWithTag("player_video_area").assertIsDisplayed()
        compose.onNodeWithText("Night Train").assertIsDisplayed()
        // the video area shows the view the view model's player is bound to
        val screen = activity!!.get()
        assertSame(screen.playerViewModel.player, screen.playerView.player)
    }
}
