package Lf

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import Ee.z_2
import theme.LocalAppColors

/** The app's top bar. */
object U_2 {
    /** The bar for [state], in compiled form. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(state: z_2, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Bar(state) }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    fun Bar(state: z_2) {
        val colors = LocalAppColors.current
        TopAppBar(
            title = { Text(state.title) },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = state.onBack?.let { back -> { IconButton(onClick = back) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } } },
            backgroundColor = colors.background,
            contentColor = colors.onBackground,
        )
    }
}
