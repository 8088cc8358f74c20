package app.ui.box

import androidx.compose.ui.layout.SubcomposeLayoutState
import kotlin.jvm.internal.Lambda

/**
 * Each invoke returns a new SubcomposeLayoutState, so callers never share an instance.
 */
object StateFactory : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return SubcomposeLayoutState()
    }
}
