package backend

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.di.factory.ActivityViewModelFactory
import app.di.factory.AppComponent
import network.BackendSettings
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import usecase.ContextModule

/** The backend stand-in for one test, the app's base URL pointed at it; view models come from the app's factory. */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer
    private val viewModels = ViewModelStore()

    /** The app's component for this test, built on first use. */
    val component: AppComponent by lazy { AppComponent(ContextModule(ApplicationProvider.getApplicationContext<Application>())) }

    override fun before() {
        server = BackendServer.start(0, BackendServer.DEFAULT_DATA)
        System.setProperty(BackendSettings.BASE_URL_PROPERTY, server.baseUrl)
    }

    override fun after() {
        viewModels.clear()
        server.stop()
        System.clearProperty(BackendSettings.BASE_URL_PROPERTY)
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
