// Stands in for R8's "f4.a_2" (lifecycle-viewmodel-compose ViewModelKt): t0 and s0 are viewModel(...) by class, with the owner's default creation extras or given ones; W, merged under the same name, is runtime's rememberUpdatedState, and B ui's VelocityTracker.addPointerInputChange.
package f4;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.reflect.KClass;

public final class a_2 {
    private a_2() {}

    /** viewModel(modelClass, owner, factory = factory, extras = owner's default extras) */
    public static <VM extends ViewModel> VM t0(Class<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, Composer composer) {
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }

    /** velocityTracker.addPointerInputChange(change), merged under the same name */
    public static void B(androidx.compose.ui.input.pointer.util.VelocityTracker tracker, androidx.compose.ui.input.pointer.PointerInputChange change) {
        androidx.compose.ui.input.pointer.util.VelocityTrackerKt.addPointerInputChange(tracker, change);
    }

    /** rememberUpdatedState(value), merged under the same name */
    public static <T> androidx.compose.runtime.State<T> W(T value, Composer composer) {
        return androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** viewModel(modelClass, owner, key, factory, extras) */
    public static <VM extends ViewModel> VM s0(KClass<VM> modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, 0, 0);
    }
}
