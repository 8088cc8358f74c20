package inject

import app.di.factory.AppComponent
import app.di.factory.ProviderFactory

/** A singleton binding of the app component: built on first use, by its id. */
object Providers {
    @JvmStatic
    fun scoped(component: AppComponent, id: Int): lb.c_2 = lb.a_2.a(ProviderFactory(component, id, 1))
}
