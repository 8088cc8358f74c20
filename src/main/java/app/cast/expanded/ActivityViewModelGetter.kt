/*
 * Zero-argument function that returns, by selector, the activity's default view-model factory (0),
 * its store (1) or its creation extras (anything else).
 */
package app.cast.expanded

import kotlin.jvm.internal.Lambda
import mobile.app.ui.cast.AlsharCastExpandedActivity

class ActivityViewModelGetter(
    val receiver: AlsharCastExpandedActivity,
    val selector: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (selector) {
        0 -> receiver.defaultViewModelProviderFactory
        1 -> receiver.viewModelStore
        else -> receiver.defaultViewModelCreationExtras
    }
}
