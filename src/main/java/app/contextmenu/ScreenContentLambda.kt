/*
 * Shows the movie-details context menu area around the given content, passing the menu state,
 * dismiss callback and modifier straight through. Both branches of the state check make the same
 * call, so every state value gives the same result.
 */
package app.contextmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.layout.ContentSlot
import app.ui.details.MovieDetailsContent

@Composable
fun saveCache(
    state: Int,
    menuState: ContextMenuState,
    onDismiss: () -> Unit,
    modifier: Modifier,
    content: ContentSlot
) {

    if (state == 0){
        MovieDetailsContent.ContextMenuArea(
            menuState = menuState,
            onDismiss = onDismiss,
            modifier = modifier,
            content = content
        )
    }else{
        MovieDetailsContent.ContextMenuArea(
            menuState = menuState,
            onDismiss = onDismiss,
            modifier = modifier,
            content = content
        )
    }
}
