package app.di.factory

import mobile.app.Mobile1001Activity

/**
 * Hands the activity's view-model plumbing to a lazily created view model: 3 the factory, 4 the
 * store, 5 the creation extras; 0 the splash content facade.
 */
class ActivityProducer(val activity: Mobile1001Activity, val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> activity.splashHolder
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
