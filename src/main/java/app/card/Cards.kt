package app.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.CardModel
import lowered.composeIn

/** The app's cards. */
object Cards {
    /** In compiled form: the model, whether it is checked, what a check does, the first and the second action. */
    fun Card(
        model: CardModel?, checked: Boolean, onCheckedChange: ((Any?) -> Unit)?, onFirst: (() -> Unit)?, onSecond: (() -> Unit)?,
        composer: Composer, changed: Int,
    ) = composeIn(composer) {
        Card(Modifier.clickable { onFirst?.invoke() }) {
            Column {
                Text(model?.title.orEmpty())
                Text(model?.text.orEmpty(), Modifier.clickable { onSecond?.invoke() })
                Checkbox(checked, { onCheckedChange?.invoke(it) })
            }
        }
    }
}
