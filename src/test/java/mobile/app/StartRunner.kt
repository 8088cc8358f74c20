package mobile.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import app1001.common.domain.model.cms.ApplicationStatus
import backend.BackendServer
import backend.startDevice
import java.io.File
import java.time.Duration
import network.BackendSettings
import network.ConnectivityObserver
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's runner (README, "Start"): starts the backend stand-in (unless
 * -Dstart.backend=off), then starts the app as a device would, the Application and the launcher
 * Activity from the manifest under Robolectric, the host, on a device that is online and creates the
 * manifest's providers ([startDevice]); prints what it came to and the texts on screen, and saves
 * the screen to target/screens/start.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val backend = if (System.getProperty("start.backend") == "off") null else BackendServer.start()
        // Pointed at the stand-in, or at a closed port when it is off.
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, backend?.baseUrl ?: "http://127.0.0.1:9/")
        try {
            startDevice()
            val activity = Robolectric.buildActivity(Mobile1001Activity::class.java).setup().get()
            val viewModel = activity.viewModel
            val until = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                val status = viewModel.appState.value.applicationStatus
                if (status != ApplicationStatus.NO_OP && (status != ApplicationStatus.ACTIVE || viewModel.appConfiguration.value.topNavigationRoutes.isNotEmpty())) break
                Thread.sleep(20)
            }
            // let the screen settle on what the start came to
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            println("backend:        " + (backend?.baseUrl ?: "off"))
            println("status:         " + viewModel.appState.value.applicationStatus)
            println("screen:         " + viewModel.navigationState.value.destination)
            println("app:            " + viewModel.uiState.value.mikaConfig.appName)
            println("signed in:      " + viewModel.authState.value.isLoggedIn)
            println("package:        " + viewModel.subscriptionState.value)
            println("online:         " + ConnectivityObserver(activity.getSystemService(ConnectivityManager::class.java)!!).isConnected())
            println("crash handler:  " + Thread.getDefaultUncaughtExceptionHandler()?.javaClass?.name)
            val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }.map { it.text }
            println("on screen:      " + texts.joinToString(" | "))
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screens/start.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot:     " + file.path)
        } finally {
            backend?.stop()
        }
    }
}
