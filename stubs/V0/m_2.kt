// Stands in for R8's "V0.m_2" (Compose ui-text ImeOptions): d its IME action, as the int the compiled code compares.
package V0

import androidx.compose.ui.text.input.ImeOptions

val ImeOptions.d: Int get() = lowered.Lowered.callMember(this, "getImeAction-eUduSuo") as Int
