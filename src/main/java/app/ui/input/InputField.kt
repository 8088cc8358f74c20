package app.ui.input

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import lowered.composeIn

/** Labels of input fields. */
object InputField {
    /** In compiled form: whether it is required, the label, whether it is emphasised, the modifier. */
    fun LabeledField(required: Boolean, label: String, emphasised: Boolean, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) {
            Text(if (required) "$label *" else label, modifier, fontWeight = if (emphasised) FontWeight.Bold else null)
        }
}
