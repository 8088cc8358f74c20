// Stands in for the R8-renamed androidx.lifecycle scope facade (lifecycleScope as i, viewModelScope as k).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object V_2 {
    @JvmStatic
    fun i(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
