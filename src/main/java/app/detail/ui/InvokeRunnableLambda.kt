/*
 * Wraps a no-argument action as a Function0; both branches of kind call the action, so kind does
 * not change the result.
 */
package app.detail.ui

import kotlin.jvm.internal.Lambda

class InvokeRunnableLambda(private val action: () -> Unit, private val kind: Int) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                action.invoke()
            }

            else -> {
                action.invoke()
            }
        }
    }
}
