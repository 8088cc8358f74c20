package V0

import app.detail.model.CodeEntered
import app.detail.ui.DetailEventHandler
import kotlin.jvm.internal.Lambda

/**
 * A merged one-argument callback; the code builds it with kind 14 only, the code entry's input:
 * the entered code goes to the handler ([target]) with the key it was sent to ([key]).
 */
class j_2(private val kind: Int, private val target: Any, private val key: Any) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        (target as DetailEventHandler).invoke(CodeEntered(key as String, arg as String))
    }
}
