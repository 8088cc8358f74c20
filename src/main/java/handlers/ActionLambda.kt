package handlers

import app.epg.programlist.ProgramListViewModel
import kotlin.jvm.internal.Lambda

/**
 * One class for small one-argument lambdas; [kind] picks the body. Kind 6 is the program guide's
 * program tap: the tapped program goes to the guide's view model ([target]) as an effect, for
 * whoever collects its events to open it.
 */
class ActionLambda(private val target: Any?, private val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            6 -> (target as ProgramListViewModel).sendEffect(value)
        }
        return Unit
    }
}
