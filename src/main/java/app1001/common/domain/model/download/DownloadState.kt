/*
 * The steps of an asset's download; assets default to Idle.
 */
package app1001.common.domain.model.download

import kotlinx.serialization.Serializable

@Serializable
enum class DownloadState { Idle, Queued, Downloading, Paused, Completed, Failed }
