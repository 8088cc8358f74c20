/*
 * Reads ProgressState fields on each call and returns a Float for kinds 0 to 2 or a Boolean for
 * any other kind, so callers must cast the Any result according to kind.
 */
package app.splash

import app.progress.ProgressState

/** Values derived from [ProgressState], selected by [kind]. */
internal class ProgressValueLambda(
    private val state: ProgressState,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> (state.value as Number).toFloat()
            1 ->
                (state.support.value != null).let { enabled ->
                    if (!enabled) {
                        0f
                    } else {
                        // With support set and a null indicator, a negative offset gives 0f and a
                        // zero or positive offset gives 1f, so an offset of -0.5 gives 0f.
                        val p = (state.offset.value as Number).toFloat()
                        val x = state.indicator
                        if (p < 0f) {
                            if (x.value == null) 0f else throw ClassCastException()
                        } else {
                            if (x.value == null) 1f else throw ClassCastException()
                        }
                    }
                }
            2 -> {
                val p = state.flag.value as Boolean
                val base = state.offset
                // With flag true and an offset of 3, index 2 gives -3f and index 3 gives 3f.
                if (p && state.index() % 2 == 0) {
                    -(base.value as Number).toFloat()
                } else {
                    (base.value as Number).toFloat()
                }
            }
            else -> {
                state.index() == (state.count.value as Number).toInt() &&
                    (state.scale.value as Number).toFloat() == state.fraction()
            }
        }
}
