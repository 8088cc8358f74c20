// Stands in for R8's "O.d3_2" (compose-material TabKt): d is the tab's private TabBaselineLayout(text, icon), here the icon above the text, centred.
package O

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import lowered.composeIn

object d3_2 {
    @JvmStatic
    fun d(text: Function2<*, *, *>?, icon: Function2<*, *, *>?, composer: Composer, changed: Int) = composeIn(composer, changed) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            @Suppress("UNCHECKED_CAST")
            (icon as ((Composer, Int) -> Unit)?)?.invoke(currentComposer, 0)
            @Suppress("UNCHECKED_CAST")
            (text as ((Composer, Int) -> Unit)?)?.invoke(currentComposer, 0)
        }
    }
}
