package app.episodes.ui

import androidx.compose.runtime.Composer
import app1001.common.domain.model.Episode
import lowered.composeIn

/** The episode composables as compiled code calls them. */
object EpisodeComponents {
    /** [episode]'s item; playing it hands the episode to [onClick]. */
    fun EpisodeItem(episode: Episode, onClick: (Any?) -> Any?, composer: Composer, changed: Int) = composeIn(composer, changed) {
        episodeItem(episode) { onClick(it) }
    }
}
