package Zc

import app.detail.model.VisibilityChanged
import app.detail.ui.DetailEventHandler
import kotlin.jvm.internal.Lambda

/**
 * A merged one-argument callback; the code builds it with kind 15 only, the code entry's
 * show-or-hide switch: the new visibility goes to the handler ([target]).
 */
class A_2(private val target: Any, private val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        (target as DetailEventHandler).invoke(VisibilityChanged(arg as Boolean))
    }
}
