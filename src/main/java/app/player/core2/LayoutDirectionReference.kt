/*
 * Provides a zero-argument property reference whose value depends on kind. Kind 0 reads
 * videoAdCallbacks from a VideoAdTracker receiver. Any other kind reads layoutDirection from an
 * AndroidComposeView treated as an Owner. invoke returns exactly what get returns.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.player.core2

import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

internal class LayoutDirectionReference(
    flags: Int,
    private val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : PropertyReference0(receiver, owner, name, signature, flags) {
    override fun computeReflected(): KCallable<*> {
        // The reflective view is built from this reference's own receiver, owner, name and
        // signature.
        return Reflection.property0(this)
    }

    override fun get(): Any? {
        return when (kind) {
            // The receiver must match the kind, or the cast throws ClassCastException.
            0 -> (receiver as VideoAdTracker).videoAdCallbacks
            else -> (receiver as AndroidComposeView as androidx.compose.ui.node.Owner).layoutDirection
        }
    }

    override fun invoke(): Any? {
        return get()
    }
}
