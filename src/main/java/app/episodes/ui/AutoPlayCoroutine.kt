package app.episodes.ui

import androidx.compose.runtime.State
import app.page.ContentDetailsState
import app.page.PageViewModel
import app1001.common.domain.model.Media
import app1001.common.domain.model.createMedia
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that starts playback once when auto-play is pending and the show is loaded.
 *
 * @property pageViewModel Holds the pending auto-play flag.
 * @property playMedia     Callback to start playback.
 * @property stateHolder   Current show/state snapshot.
 */
class AutoPlayCoroutine(
    private val pageViewModel: PageViewModel,
    private val playMedia: (Media) -> Unit,
    private val stateHolder: State<ContentDetailsState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only once the show has been loaded without error
        if (!stateHolder.value.isLoading && !stateHolder.value.showError && stateHolder.value.show.id.isNotEmpty()) {
            if (pageViewModel.isAutoPlay) {
                // Without a season episode, a selected episode with a non-empty id is required;
                // returning early leaves the flag set so a later run can still play.
                if (stateHolder.value.episode == null) {
                    if (stateHolder.value.selectedEpisode == null) return
                    if (stateHolder.value.selectedEpisode!!.id.isEmpty()) return
                }
                // Cleared before playback so a rerun of this block never plays twice.
                pageViewModel.isAutoPlay = false
                // The season episode wins over the selected one; the checks above make
                // selectedEpisode non-null whenever seasonEpisode is null.
                val target = stateHolder.value.episode ?: stateHolder.value.selectedEpisode!!
                playMedia(createMedia(stateHolder.value.show, target))
            }
        }
    }
}
