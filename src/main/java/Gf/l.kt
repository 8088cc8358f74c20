package Gf

import androidx.compose.runtime.MutableState
import app1001.common.domain.model.cms.LocaleData

/** Merged one-argument lambdas over a state; [kind] 16: a language row's choice, which makes its code the chosen one. */
class l(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = (value as LocaleData).code
        return Unit
    }
}
