package backend

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.di.factory.ActivityViewModelFactory
import app.di.factory.AppComponent
import app.di.factory.BaseApplication
import crash.CrashHandler
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import mobile.app.Mobile1001Activity
import network.BackendSettings
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import usecase.ContextModule

/** The backend stand-in for one test, the app's base URL pointed at it; view models come from the app's factory; an Activity it launches is closed with the test. */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer
    private val viewModels = ViewModelStore()
    private val activities = mutableListOf<ActivityController<out Activity>>()
    private val activity get() = activities.lastOrNull()

    /** The app's component for this test, built on first use. */
    val component: AppComponent by lazy { AppComponent(ContextModule(ApplicationProvider.getApplicationContext<Application>())) }

    /** The component the application holds, which a launched Activity uses. */
    val appComponent: AppComponent get() = ApplicationProvider.getApplicationContext<BaseApplication>().component

    private var served = BackendServer.DEFAULT_DATA

    override fun before() = serve(BackendServer.DEFAULT_DATA)

    private fun serve(data: File) {
        served = data
        server = BackendServer.start(0, data)
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, server.baseUrl)
    }

    /** Serves, in place of the data served so far, a copy whose [file] [edit] rewrites. */
    fun serveEdited(file: String, edit: (String) -> String) {
        val data = createTempDirectory("backend").toFile()
        served.copyRecursively(data)
        File(data, file).let { it.writeText(edit(it.readText())) }
        server.stop()
        serve(data)
    }

    /** Whether the device has launched the app before (its on-boarding seen); a first launch's test sets it false. */
    var launchedBefore = true

    private var deviceStarted = false

    /** Launches [type] as the system does, with [intent] where given; the first launch starts the device ([startDevice]). */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        if (!deviceStarted) {
            startDevice()
            deviceStarted = true
        }
        if (launchedBefore) kotlinx.coroutines.runBlocking { (appComponent.storageManagerProvider.get() as app.storage.StorageManager).setUserOnboardingShown() }
        return Robolectric.buildActivity(type, intent).setup().also { activities += it }
    }

    /** The launcher Activity as a device starts it, opened by [intent] (a shared link) where given. */
    fun launch(intent: Intent? = null): Mobile1001Activity = launch(Mobile1001Activity::class.java, intent).get()

    /** The launcher Activity for user 1 as a subscriber (package 2), signed in before the start, handed [link] once the start has read the plan. */
    fun launchSubscriber(compose: ComposeTestRule, link: Intent): ActivityController<Mobile1001Activity> {
        serveEdited("users.json") { it.replaceFirst("\"packageCode\": 0", "\"packageCode\": 2") }
        signIn(appComponent)
        val app = launch(Mobile1001Activity::class.java)
        compose.waitUntil(20_000) { compose.waitForIdle(); app.get().viewModel.subscriptionState.value == "2" }
        return app.newIntent(link)
    }

    /** Closes the Activity launched last as the system does. */
    fun close() {
        activities.removeLastOrNull()?.pause()?.stop()?.destroy()
    }

    override fun after() {
        // ends the start's coroutines with the test: the activity's view models, then the app's scope
        val launched = activity != null
        if (launched) {
            // each Activity the test launched (the player over the main screen) is closed
            while (activity != null) close()
            (appComponent.applicationScopeProvider.get() as CoroutineScope).cancel()
        }
        viewModels.clear()
        server.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
        // runs what is still queued on the main looper: Compose's dispatcher, once it has posted, waits for that run
        if (launched) shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view model [type] as the app's DI builds it. */
    fun <T : ViewModel> viewModel(type: Class<T>): T =
        viewModel(ActivityViewModelFactory(component, ViewModelProvider.NewInstanceFactory()), type)

    /** The view model [type] as [factory] builds it. */
    fun <T : ViewModel> viewModel(factory: ViewModelProvider.Factory, type: Class<T>): T =
        ViewModelProvider.create(viewModels, factory)[type.kotlin]

    /** Runs the main looper until [done] holds (10 s at most). */
    fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

/**
 * Starts the app's process as a device does: its network reaches the internet (the host's default one lacks
 * NET_CAPABILITY_INTERNET), and the content providers the manifest declares are created (the host leaves them to
 * the test), the SDK's init provider and with it the crash instrument among them. The instrument's handler of an
 * earlier test went with that test's process (the host puts the default handler back), so none is installed yet.
 */
fun startDevice() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)!!
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    CrashHandler.instance = null
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
        Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
    }
}

/** Waits until a node shows [text]. */
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 20_000) =
    waitUntil(timeoutMillis) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** Waits until a node has the test tag [tag]. */
fun ComposeTestRule.waitForTag(tag: String, timeoutMillis: Long = 20_000) =
    waitUntil(timeoutMillis) { onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

/**
 * Signs [component]'s device in as [phoneNumber] through the app's login call (AuthRepository.login),
 * and keeps the session's user as the device's signed-in user.
 */
fun signIn(component: AppComponent, phoneNumber: String = "+9647801000001", password: String = "secret-1") {
    val auth = component.createAuthHelper()
    check(kotlinx.coroutines.runBlocking { auth.login(password, phoneNumber) }.getOrThrow()) { "login refused" }
    component.createAccountContext().setUserCredentials(
        app1001.common.domain.model.account.UserCredentials(userId = auth.userId, mobileNumber = phoneNumber),
    )
}
