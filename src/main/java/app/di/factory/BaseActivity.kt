package app.di.factory

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.continuation.ContentFacade
import app.preferences.GlobalAppPreferencesDataSource
import app.strings.AppStrings
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceType
import context.AppContext
import mobile.app.Mobile1001Activity

/**
 * The launcher activity's base: its fields are set from the app component when it is created,
 * and its view models come from the component's view-model factory.
 */
abstract class BaseActivity : ComponentActivity() {
    private var injected = false

    val component: AppComponent get() = (application as BaseApplication).component

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!injected) {
            injected = true
            inject(this as Mobile1001Activity)
        }
        super.onCreate(savedInstanceState)
    }

    /** Sets the launcher activity's injected fields from the app component. */
    private fun inject(activity: Mobile1001Activity) {
        val component = component
        activity.deviceType = component.deviceTypeProvider.get() as DeviceType
        activity.appInfo = component.appInfoProvider.get() as AppInfo
        activity.splashHolder = ContentFacade(component.createSearchFacade(), 0)
        activity.splashHolder2 = AppStrings(AppContext(component.contextModule.application))
        activity.globalAppPreferencesDataSource = component.globalAppPreferencesProvider.get() as GlobalAppPreferencesDataSource
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ActivityViewModelFactory(component, super.defaultViewModelProviderFactory)
}
