/*
 * A zero-argument property reference whose get reads from receiver according to _kind: a
 * ReadableState value, the player's current time or duration, or else the receiver's simple class
 * name. invoke simply delegates to get.
 */
package app.ui

import app.player.core2.DelegatingPlayer
import app.runtime.ReadableState
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

class ReflectedPropertyGetter(
    flags: Int, @JvmField val _kind: Int, _reflected: Class<*>, receiver: Any?, _paramNames: String, _paramJvmNames: String
) : PropertyReference0(receiver, _reflected, _paramNames, _paramJvmNames, flags) {
    override fun computeReflected(): KCallable<*> = Reflection.property0(this)
    override fun get(): Any? = when (_kind) {
        0, 1, 2, 5 -> (receiver as ReadableState).value
        3 -> (receiver as DelegatingPlayer).player.getCurrentTime()
        4 -> (receiver as DelegatingPlayer).player.getDuration()
        else -> receiver!!.javaClass.simpleName
    }
    override fun invoke(): Any? = get()
}
