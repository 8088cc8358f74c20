package app.ui.box

import kotlin.jvm.internal.Lambda

/**
 * Each invoke returns a new LayoutState, so callers never share an instance.
 */
object StateFactory : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return LayoutState()
    }
}
