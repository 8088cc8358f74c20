// Stands in for the Bitmovin player SDK's offline engine (com.bitmovin.player.api.offline.OfflineContentManager and its listener): it copies the stream's description into its folder, where the player reads it, and records the download; no media is fetched.
package com.bitmovin.player.api.offline

import android.content.Context
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.source.SourceConfig
import java.io.File
import java.net.URL

/** What the engine tells about a content's download. */
interface OfflineContentManagerListener {
    fun onCompleted(sourceConfig: SourceConfig, options: OfflineContentOptions)

    fun onError(sourceConfig: SourceConfig, message: String)
}

/** The renditions of a content that can be downloaded; here the whole content, as one entry. */
class OfflineContentOptions internal constructor(var state: OfflineOptionEntryState)

/**
 * The download of one content ([id]) of [sourceConfig] into [location]/[id]: processing it copies
 * the stream's description at the source's URL there ([STREAM_FILE]), records the source
 * (content.txt) and completes; no media is fetched. [folder] holds what the player plays offline.
 */
class OfflineContentManager private constructor(
    private val sourceConfig: SourceConfig,
    location: String,
    private val id: String,
    private var listener: OfflineContentManagerListener?,
) {
    val folder = File(location, id)

    private val record = File(folder, "content.txt")

    /** The content's options: downloaded when its record is on disk. */
    fun getOptions(): OfflineContentOptions =
        OfflineContentOptions(if (record.isFile) OfflineOptionEntryState.Downloaded else OfflineOptionEntryState.NotDownloaded)

    /** Downloads the content: copies its stream, records it and reports it complete, or the error met reading or writing them. */
    fun process(options: OfflineContentOptions) {
        runCatching {
            val stream = URL(sourceConfig.url).readText()
            folder.mkdirs()
            File(folder, STREAM_FILE).writeText(stream)
            record.writeText(sourceConfig.url + "\n" + sourceConfig.type + "\n" + id + "\n")
        }.onSuccess {
            options.state = OfflineOptionEntryState.Downloaded
            listener?.onCompleted(sourceConfig, options)
        }.onFailure {
            options.state = OfflineOptionEntryState.Failed
            listener?.onError(sourceConfig, it.toString())
        }
    }

    /** Lets the listener go: a released engine reports nothing more. */
    fun release() {
        listener = null
    }

    /** Deletes what was downloaded of the content. */
    fun deleteAll() {
        folder.deleteRecursively()
    }

    companion object {
        /** The file of a content's folder that holds its stream's description. */
        internal const val STREAM_FILE = "stream.json"

        @JvmStatic
        fun getOfflineContentManager(
            sourceConfig: SourceConfig,
            location: String,
            id: String,
            listener: OfflineContentManagerListener,
            context: Context,
        ): OfflineContentManager = OfflineContentManager(sourceConfig, location, id, listener)
    }
}
