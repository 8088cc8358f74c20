// Stands in for the R8-renamed dagger.internal.Preconditions (checkNotNullFromProvides); c0, merged under the same name, gives the top of a stack trace; Y is hilt-navigation-compose's createHiltViewModelFactory.
package xa

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.activityViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object i_2 {
    /** The top of a throwable's stack trace, one line per frame. */
    @JvmStatic
    fun c0(throwable: Throwable): List<String> = throwable.stackTrace.take(50).map { it.toString() }

    @JvmStatic
    fun <T : Any> X(value: T?): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)!!

    /** createHiltViewModelFactory(owner): here the activity's view-model factory (see hiltViewModel's stand-in). */
    @JvmStatic
    fun Y(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        activityViewModelFactory(composer.consume(LocalContext), owner)
}
