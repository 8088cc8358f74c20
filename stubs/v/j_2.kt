// Stands in for R8's "v.j_2" (Compose runtime's rememberCoroutineScope internals): b makes the composition's coroutine scope over a context, on the main thread.
package v

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object j_2 {
    @JvmStatic
    fun b(context: CoroutineContext, composer: Composer): V.w_2 = V.w_2(CoroutineScope(AndroidUiDispatcher.Main + context + SupervisorJob()))
}
