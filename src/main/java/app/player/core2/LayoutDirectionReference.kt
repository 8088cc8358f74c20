package app.player.core2

import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.C_2
import kotlin.jvm.internal.r_2
import reflection.Accessor
import app.util2.PropertyGetter
import reflection.ReflectedCallable
import app.util2.ReflectedProperty

internal class LayoutDirectionReference(
    flags: Int,
    private val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : r_2(receiver, owner, name, signature, flags), ReflectedProperty {
    /**
     * Both accessors delegate to the object built by computeReflected.
     */
    override fun accessor(): Accessor {
        return (reflected as ReflectedProperty).accessor()
    }

    override fun getGetter(): PropertyGetter {
        return (reflected as ReflectedProperty).getGetter()
    }

    override fun computeReflected(): ReflectedCallable {
        return C_2.a.d(this)
    }

    /**
     * kind 0 needs a VideoAdTracker receiver, any other kind an AndroidComposeView; a mismatch
     * throws ClassCastException.
     */
    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as VideoAdTracker).videoAdCallbacks
            else -> (receiver as AndroidComposeView).layoutDirection
        }
    }

    /**
     * Invoking returns the same value as get().
     */
    override fun invoke(): Any? {
        return get()
    }
}
