package Le

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import lowered.composeIn
import theme.LocalAppColors

/**
 * The top bar's navigation icon of a screen ([kind] 1 the legal page's, 2 the language
 * selection's): a back arrow that runs [onBack].
 */
class c_2(@JvmField val onBack: Function0<Any?>, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer, changed) {
        IconButton(onClick = { onBack() }, modifier = Modifier.testTag("top_bar_back")) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = LocalAppColors.current.onBackground)
        }
    }
}
