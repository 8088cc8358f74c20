/*
 * Keeps the downloaded episodes as a state flow that mirrors a JSON file on disk. The primary
 * constructor loads that file once. download runs one offline content manager per episode and adds
 * a completed entry when the manager reports completion, and delete removes the manager's files
 * and the entry. Every list change goes through change, which updates the flow first and then
 * rewrites the whole file.
 */
package downloads

import android.content.Context
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Show
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadState
import com.bitmovin.player.api.offline.OfflineContentManager
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.api.offline.OfflineContentOptions
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * The device's downloads, read as the state flow of their list: each a downloaded episode, made
 * by the player SDK's offline engine in its own folder under [folder], and listed in
 * downloads.json there, so that the list outlives the app.
 */
class OfflineDownloads private constructor(
    private val context: Context,
    private val folder: File,
    private val state: MutableStateFlow<List<DownloadItem>>,
) : StateFlow<List<DownloadItem>> by state {

    /**
     * The folder and the first list both come from filesDir/offline, and a missing downloads.json
     * gives an empty list.
     */
    constructor(context: Context) : this(context, File(context.filesDir, "offline"), MutableStateFlow(read(File(context.filesDir, "offline"))))

    /** Downloads [episode] of [show], its stream's relative path served from [cdnUrl] (as the player plays it); once the engine has it, it is listed as completed. */
    fun download(show: Show, episode: Episode, cdnUrl: String) {
        // Joins with exactly one slash: a base "base/" and a path "/a.mpd" give "base/a.mpd"; a
        // missing stream URL leaves the base and a single slash.
        val source = SourceConfig(cdnUrl.trimEnd('/') + "/" + episode.mpegStreamDetails?.streamingUrl.orEmpty().trimStart('/'), SourceType.Dash)
        // lateinit lets the listener, built inside the call, release the engine it belongs to.
        lateinit var engine: OfflineContentManager
        // The episode id names the engine's subfolder, and the size, localPath and delete all rely
        // on that.
        engine = OfflineContentManager.getOfflineContentManager(source, folder.path, episode.id, object : OfflineContentManagerListener {
            override fun onCompleted(sourceConfig: SourceConfig, options: OfflineContentOptions) {
                // The size is the sum of every file length under the episode's folder at
                // completion time.
                val item = DownloadItemEpisode(
                    episode.id, episode.title, show.id, episode.seasonNumber, episode.episodeNumber, DownloadState.Completed,
                    File(folder, episode.id).walk().filter { it.isFile }.sumOf { it.length() },
                    showTitle = show.title, episodeDescription = episode.description,
                    episodeImageUrl = episode.images.firstOrNull()?.url.orEmpty(), episodeDuration = episode.duration,
                    familySafe = episode.isFamilySafe, consentCode = episode.requiredConsentCode, reversed = episode.reverseOrder,
                    localPath = File(folder, episode.id).path, progress = 1f,
                )
                // Drops any entry with the same id before appending, so downloading again replaces
                // the entry instead of duplicating it.
                change { list -> list.filter { it.id != item.id } + item }
                engine.release()
            }

            override fun onError(sourceConfig: SourceConfig, message: String) {
                // A failure is only logged and releases the engine; the list stays as it was.
                Timber.w("download of %s failed: %s", episode.id, message)
                engine.release()
            }
        }, context)
        // Starts the work with the engine's own current options.
        engine.process(engine.getOptions())
    }

    /** Deletes the download [id]: its files, and its entry of the list. */
    fun delete(id: String) {
        // An unknown id returns here without touching any files.
        val item = value.firstOrNull { it.id == id } ?: return
        // The source config is blank because the folder and the id alone locate the files that
        // deleteAll removes.
        OfflineContentManager.getOfflineContentManager(SourceConfig("", SourceType.Dash), folder.path, item.id, object : OfflineContentManagerListener {
            override fun onCompleted(sourceConfig: SourceConfig, options: OfflineContentOptions) {}

            override fun onError(sourceConfig: SourceConfig, message: String) {}
        }, context).deleteAll()
        change { list -> list.filter { it.id != id } }
    }

    private fun change(transform: (List<DownloadItem>) -> List<DownloadItem>) {
        // The flow updates atomically, but the file write that follows holds this object's lock,
        // so two writes never overlap.
        state.update(transform)
        // Writes whatever state.value holds at that moment, which may already include a later
        // change.
        synchronized(this) { write(folder, state.value) }
    }

    private companion object {
        fun read(folder: File): List<DownloadItem> {
            val file = File(folder, "downloads.json")
            // Runs before the object exists, so it reads straight from disk.
            if (!file.isFile) return emptyList()
            val array = JSONArray(file.readText())
            // Each entry comes back with progress 1; a stored empty consentCode becomes null, the
            // reverse of what write stores for null.
            return (0 until array.length()).map { index ->
                val o = array.getJSONObject(index)
                DownloadItemEpisode(
                    o.getString("id"), o.getString("title"), o.getString("showId"), o.getInt("seasonNumber"), o.getInt("episodeNumber"),
                    DownloadState.valueOf(o.getString("state")), o.getLong("size"),
                    showTitle = o.getString("showTitle"), episodeDescription = o.getString("description"),
                    episodeImageUrl = o.getString("imageUrl"), episodeDuration = o.getLong("duration"),
                    familySafe = o.getBoolean("familySafe"), consentCode = o.optString("consentCode").ifEmpty { null },
                    reversed = o.getBoolean("reverseOrder"), localPath = o.getString("localPath"), progress = 1f,
                )
            }
        }

        fun write(folder: File, items: List<DownloadItem>) {
            val array = JSONArray()
            // Only episodes are written, so other DownloadItem kinds never reach the file.
            items.filterIsInstance<DownloadItemEpisode>().forEach { item ->
                array.put(JSONObject().apply {
                    put("id", item.episodeId); put("title", item.episodeTitle); put("showId", item.showId)
                    put("seasonNumber", item.seasonNumber); put("episodeNumber", item.episodeNumber)
                    put("state", item.downloadState.name); put("size", item.size); put("showTitle", item.showTitle)
                    put("description", item.episodeDescription); put("imageUrl", item.episodeImageUrl)
                    put("duration", item.episodeDuration); put("familySafe", item.familySafe); put("consentCode", item.consentCode.orEmpty())
                    put("reverseOrder", item.reversed); put("localPath", item.localPath)
                })
            }
            // Makes sure the folder exists before the first write.
            folder.mkdirs()
            File(folder, "downloads.json").writeText(array.toString())
        }
    }
}
