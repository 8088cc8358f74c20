package app.di.factory

import androidx.compose.runtime.Composable

/** What the activity shows, from the main view model's states. */
@Composable
fun RootContent(root: E_2) {
}
