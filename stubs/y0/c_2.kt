// Stands in for an R8-merged class of static helpers; F = Hilt's DefaultViewModelFactories.getActivityFactory.
package y0

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

object c_2 {
    @JvmStatic
    fun F(activity: ComponentActivity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(activity, delegateFactory)
}
