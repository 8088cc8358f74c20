// Stands in for R8's "O.c_2" (androidx.compose.material AppBar's title lambda, kind 4 of the merged lambdas): the title at full content alpha.
package O

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import lowered.composeIn

class c_2(private val title: Function2<Composer, Int, Unit>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer, changed) {
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) { title(androidx.compose.runtime.currentComposer, 0) }
    }
}
