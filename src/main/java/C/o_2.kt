package C

import androidx.compose.runtime.MutableState

/** Merged state lambdas: [kind] 28 opens the dialog that [state] shows (the resend confirmation), 29 closes it. */
class o_2(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = kind == 28
        return Unit
    }
}
