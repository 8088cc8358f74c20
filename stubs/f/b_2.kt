// Stands in for the R8-renamed androidx.activity.compose.ComponentActivityKt (setContent as a).
package f

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object b_2 {
    /** Sets [content], a composable lambda in its lowered form (composer, changed flags), as the activity's content. */
    @JvmStatic
    fun a(activity: ComponentActivity, content: Any) {
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Unit
        activity.setContent { body(currentComposer, 0) }
    }
}
