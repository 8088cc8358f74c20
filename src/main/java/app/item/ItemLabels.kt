package app.item

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.style.LabelStyle
import lowered.composeIn

/** Labels of list items. */
object ItemLabels {
    /** In compiled form: the label, whether it is selected, the modifier, the second line, the style. */
    fun ItemLabel(label: String?, selected: Boolean, modifier: Modifier?, secondaryLabel: String?, style: LabelStyle?, composer: Composer, changed: Int) =
        composeIn(composer) {
            Column(modifier ?: Modifier) {
                Text(label.orEmpty(), style = (style ?: LabelStyle()).textStyle)
                if (!secondaryLabel.isNullOrEmpty()) Text(secondaryLabel)
            }
        }
}
