package app.ui.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.main.ContentNavigator
import app.movie.detail.MovieDetailViewState
import theme.LocalAppColors

/** The movie details page's content. */
object MovieDetailsContent {
    /**
     * The movie of [uiState]: its title and description with a button that sends [onAction], or
     * the error when it can't be read; nothing while it loads.
     */
    @Composable
    fun Screen(uiState: MovieDetailViewState, onAction: () -> Unit, navController: ContentNavigator) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth().padding(16.dp).testTag("movie_details_content"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (uiState.isError) {
                Text(stringResource(app.R.string.generic_error_title), color = colors.onBackground, fontSize = 22.sp)
            } else if (!uiState.isLoading) {
                Text(uiState.movie.title, color = colors.onBackground, fontSize = 22.sp)
                Text(uiState.movie.description, color = colors.textSecondary)
                Button(onClick = onAction) { Text(stringResource(app.R.string.detail_cta_label)) }
            }
        }
    }
}
