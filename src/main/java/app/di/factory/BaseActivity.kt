package app.di.factory

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.continuation.ContentFacade
import app.preferences.GlobalAppPreferencesDataSource
import app.strings.AppStrings
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceType
import context.AppContext
import java.util.Locale
import mobile.app.Mobile1001Activity

/**
 * The launcher activity's base: its fields are set from the app component when it is created,
 * and its view models come from the component's view-model factory.
 */
abstract class BaseActivity : ComponentActivity() {
    private var injected = false

    val component: AppComponent get() = (application as BaseApplication).component

    /** The activity runs in the language the preferences hold, laid out right to left for Arabic. */
    override fun attachBaseContext(newBase: Context) {
        val locale = Locale((newBase.applicationContext as BaseApplication).component.createPreferencesSource().localeCode())
        val configuration = Configuration(newBase.resources.configuration)
        if (configuration.locales[0].language == locale.language) return super.attachBaseContext(newBase)
        configuration.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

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
