package app.di.factory

import android.app.Application
import mobile.app.Mobile1001Application
import usecase.ContextModule

/**
 * The application's base: creates the app component on first use and, in onCreate, has it set
 * the application's injected fields before the application's own onCreate code runs.
 */
abstract class BaseApplication : Application() {
    val component: AppComponent by lazy { AppComponent(ContextModule(this)) }

    private var injected = false

    override fun onCreate() {
        if (!injected) {
            injected = true
            component.injectMobile1001Application(this as Mobile1001Application)
        }
        super.onCreate()
    }
}
