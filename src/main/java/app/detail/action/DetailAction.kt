package app.detail.action

import app.detail.model.DetailClosed
import app.detail.model.ResendRequested
import app.detail.ui.DetailEventHandler
import kotlin.jvm.internal.Lambda

/**
 * The code entry's actions without an argument, picked by [kind]: 12 asks the handler
 * ([first]) for a new code to the key ([second]); 13 runs the caller's action ([first]), then
 * tells the handler ([second]) that the screen was left.
 */
class DetailAction(private val kind: Int, private val first: Any, private val second: Any) :
    Lambda<Unit>(0), Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            12 -> (first as DetailEventHandler).invoke(ResendRequested(second as String))
            else -> {
                (first as Function0<*>).invoke()
                (second as DetailEventHandler).invoke(DetailClosed)
            }
        }
    }
}
