// Stands in for androidx.hilt's hiltViewModel (no Hilt-generated components here): the view model comes from the activity's view-model factory, the app's DI.
package androidx.hilt.navigation.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/** The [VM] of [viewModelStoreOwner], made by the activity's view-model factory when it has none yet. */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = viewModel(viewModelStoreOwner, key, activityViewModelFactory(LocalContext.current, viewModelStoreOwner))

/** The view-model factory of the activity that [context] belongs to, else [owner]'s own. */
fun activityViewModelFactory(context: Context, owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    var current: Context? = context
    while (current is ContextWrapper && current !is ComponentActivity) current = current.baseContext
    return (current as? ComponentActivity)?.defaultViewModelProviderFactory
        ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
}
