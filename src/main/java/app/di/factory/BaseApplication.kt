package app.di.factory

import android.app.Application
import app.observer.ApplicationObserver
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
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
            val application = this as Mobile1001Application
            application.applicationObserver = component.applicationObserverProvider.get() as ApplicationObserver
            application.deviceInfo = component.deviceInfoProvider.get() as DeviceInfo
            application.appInfo = component.appInfoProvider.get() as AppInfo
        }
        super.onCreate()
    }
}
