package app.di.factory

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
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
            component.injectMobile1001Activity(this as Mobile1001Activity)
        }
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ActivityViewModelFactory(component, super.defaultViewModelProviderFactory)
}
