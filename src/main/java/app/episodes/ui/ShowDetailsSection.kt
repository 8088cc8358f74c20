/*
 * Holds a title, subtitle, uiState, show and optional modifier, and when invoked as a composable
 * renders them unchanged through ShowDetailsComponents.showDetailsSection.
 */
package app.episodes.ui

import ads.AdErrorCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.showdetails.ShowDetailsComponents
import app1001.common.domain.model.Show

/**
 * title is typed Any; the tab page passes an image or the Show itself.
 */
class ShowDetailsSection(
    private val title: Any,
    private val subtitle: String?,
    private val uiState: AdErrorCallback,
    private val show: Show,
    private val modifier: Modifier?,
) :  @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        ShowDetailsComponents.showDetailsSection(
            title = title,
            subtitle = subtitle,
            uiState = uiState,
            show = show,
            modifier = modifier,
        )
    }
}
