// Stands in for an R8-merged class of static helpers; F = Hilt's DefaultViewModelFactories.getActivityFactory, H = material-icons' Icons.Filled.Close.
package y0

import androidx.activity.ComponentActivity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

object c_2 {
    @JvmStatic
    fun F(activity: ComponentActivity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(activity, delegateFactory)

    @JvmStatic
    fun H(): ImageVector = Icons.Filled.Close
}
