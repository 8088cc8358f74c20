package app.di.factory

import mobile.app.Mobile1001Activity
import mobile.app.Mobile1001Application

/** Sets the fields the application and the launcher activity declare for the DI to fill. */
interface AppInjector {
    fun injectMobile1001Application(application: Mobile1001Application)

    fun injectMobile1001Activity(activity: Mobile1001Activity)
}
