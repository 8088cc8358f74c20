// Stands in for Compose runtime's composableLambda (ComposableLambdaKt), under the invented name "app.compose.ContentBlocks".
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object ContentBlocks {
    /** The tracked composable lambda remembered under [key] in [composer], running [block]. */
    fun create(key: Int, composer: Composer, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
