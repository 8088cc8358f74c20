package app.navigation2

import android.content.Context
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.navigation.NavigationItem

/** The bottom navigation item's action: NavigationAction's variant 0 (the tab chosen). */
internal typealias ScreenAction = NavigationAction

/** The settings screen's detail action, as AppNavGraph's "app_settings" destination binds it (DetailCallback). */
typealias SettingsActions = DetailCallback

/** A tab's icon: the drawable named by the item's icon, else the menu icon. */
@Composable
fun NavigationItemIcon(context: Context, item: NavigationItem) {
    val named = if (item.icon.isEmpty()) 0 else context.resources.getIdentifier(item.icon, "drawable", context.packageName)
    Icon(painterResource(if (named != 0) named else app.R.drawable.ic_menu), contentDescription = null)
}

/** A tab's label: its title, as the CMS dictionary words it in the app's language, on one line (cut short in a narrow bar). */
@Composable
fun NavigationItemLabel(item: NavigationItem) {
    Text(app.compose.ui.localizedString(item.title), maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** A text field's floating label. */
@Composable
fun FieldLabel(label: String) {
    Text(label)
}
