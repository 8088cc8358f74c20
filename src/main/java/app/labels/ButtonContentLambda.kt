package app.labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import lowered.composeIn

/** A button's label, in compiled form; [kind] names the label (2: the confirming "OK"). */
class ButtonContentLambda(private val changedFlags: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        Text(stringResource(if (kind == 2) app.R.string.ok else app.R.string.done))
    }
}
