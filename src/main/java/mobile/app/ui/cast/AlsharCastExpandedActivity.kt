package mobile.app.ui.cast

import androidx.lifecycle.ViewModelLazy
import app.cast.expanded.ActivityViewModelGetter
import app.cast.expanded.CastExpandedViewModel
import app.cast.expanded.Hilt_CastExpandedActivity

/**
 * The expanded cast controller that the Cast notification and mini controller open.
 */
class AlsharCastExpandedActivity : Hilt_CastExpandedActivity() {
    val viewModel: CastExpandedViewModel by ViewModelLazy(
        CastExpandedViewModel::class,
        ActivityViewModelGetter(this, 1) as () -> androidx.lifecycle.ViewModelStore,
        ActivityViewModelGetter(this, 0) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        ActivityViewModelGetter(this, 2) as () -> androidx.lifecycle.viewmodel.CreationExtras,
    )
}
