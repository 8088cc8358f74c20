/*
 * Supplies one zero-argument value from the activity, chosen by index: a new CastDelegate, a side
 * effect that returns Unit, or the activity's view-model factory, store or creation extras, the
 * last for any index other than 0 to 4.
 */
package app.di.factory

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.flow.update

import mobile.app.Mobile1001Activity

import app.cast.CastDelegate
import app.activation.ToggleCastingRestrictionDialog

class ActivityLambda(
    val activity: Mobile1001Activity,
    val index: Int
) : Lambda<Any>(0), Function0<Any> {
    
    override fun invoke(): Any = when (index) {
        0 -> CastDelegate(activity)
        1 -> {
            // Sets the flow to true whatever its previous value was; update returns Unit, so that
            // is this branch's result.
            val it = activity.mutableUpdateListener
            it.update { 
                true 
            }
        }
        2 -> {
            val it = activity.viewModel
            it.handleEvent(
                ToggleCastingRestrictionDialog(false)
            )
            Unit
        }
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
