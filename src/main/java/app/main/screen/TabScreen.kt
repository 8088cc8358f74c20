package app.main.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.CatalogItem
import theme.LocalAppColors

/** The screen of a tab: its page's title over the page's content. */
@Composable
fun TabScreen(tab: CatalogItem) {
    val colors = LocalAppColors.current
    Column(
        Modifier.fillMaxSize().padding(16.dp).testTag("tab_screen_" + tab.route),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(tab.title, color = colors.onBackground, fontSize = 22.sp)
        Text(tab.page.template.name.lowercase().replace('_', ' '), color = colors.textSecondary)
    }
}
