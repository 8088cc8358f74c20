/*
 * Reports whether the animated progress is above zero, so exactly 0f gives false.
 */
package app.ui.compose3

import androidx.compose.runtime.State

class PositiveProgressLambda(val animatedProgress: State<Float>, val mode: Int) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return animatedProgress.value > 0f
    }
}
