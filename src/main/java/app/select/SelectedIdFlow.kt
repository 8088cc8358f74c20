package app.select

import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemMovie
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Follows the download list [downloads] for one id: kind 0 the downloaded episodes of the show
 * [id], any other kind the downloaded movie [id] (null while it has none).
 */
class SelectedIdFlow(private val downloads: StateFlow<*>, private val id: String, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        downloads.map { items ->
            val list = items as List<*>
            when (kind) {
                0 -> list.filterIsInstance<DownloadItemEpisode>().filter { it.showId == id }
                else -> list.filterIsInstance<DownloadItemMovie>().firstOrNull { it.id == id }
            }
        }.collect(collector)
    }
}
