package app.ui.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.main.ContentNavigator
import app.state.ScreenState
import lowered.composeIn
import theme.LocalAppColors

/** A screen's content, chosen by [kind]: 2 the title of [first] (a ScreenState) with a back through [second] (the navigator). */
class ScreenContentLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer, changed) {
        when (kind) {
            2 -> Column(Modifier.padding(16.dp)) {
                TextButton({ (second as ContentNavigator).upPress() }) { Text(stringResource(android.R.string.cancel)) }
                Text((first as ScreenState).title, color = LocalAppColors.current.onBackground)
            }
        }
    }
}
