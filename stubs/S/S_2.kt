// Stands in for R8's "S.S_2", "S.T_2", "S.U_2" (material3 ModalBottomSheet's back-handling coroutines): S_2 settles the predictive-back progress to 0, T_2 partially expands the sheet, U_2 hides it.
package S

import androidx.compose.animation.core.Animatable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class S_2(private val progress: Animatable<*, *>, completion: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (progress as Animatable<Float, *>).animateTo(0f)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
class T_2(private val sheetState: SheetState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.partialExpand()
}

@OptIn(ExperimentalMaterial3Api::class)
class U_2(private val sheetState: SheetState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.hide()
}
