/*
 * With variant 0 this is observeSeason's merge function and receives the fetch Result, a user
 * episode list and a download list in that order. The casts throw if the values arrive as other
 * types.
 */
package app.continuation

import app1001.common.domain.model.Episode
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadState
import keymatch.accountMatches
import player.factories.Key
import player.factories.KeyQuery

// Variant 0 merges fetched episodes with watch and download data; other variants pick the entries stored under the first matching key
class MovieShowCombiner(private val variant: Int) : suspend (Any?, Any?, Any?) -> Any? {

    override suspend fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
    ): Any? = when (variant) {
        0 -> {
            val fetchRes = first as Result<*>
            val userList = second as List<Episode>
            val downloadList = third as List<DownloadItemEpisode>
            // A failed fetch is passed on as a failure without reading the lists. A success is
            // mapped inside runCatching, so a bad cast there becomes a failure instead of an
            // exception.
            if (fetchRes.isFailure) Result.failure<List<Episode>>(fetchRes.exceptionOrNull()!!)
            else runCatching {
                @Suppress("UNCHECKED_CAST")
                val fetched = fetchRes.getOrThrow() as List<Episode>
                fetched.map { ep ->
                    val user = userList.find { it.id == ep.id }
                    val dl = downloadList.find { it.id == ep.id }
                    ep.copy(
                        watchedPosition = user?.watchedPosition ?: 0L,
                        duration = user?.duration ?: ep.duration,
                        lastWatchedAt = user?.lastWatchedAt ?: 0L,
                        state = dl?.downloadState ?: DownloadState.Idle,
                        downloadBytes = dl?.downloadBytes ?: 0L,
                        downloadProgress = dl?.progress ?: 0f,
                        downloadPath = dl?.downloadPath ?: "",
                    )
                }
            }
        }
        else -> {
            val accountId = first as KeyQuery
            val fetchByAccount = second as Map<Key, Map<*, *>>
            val downloadByAccount = third as Map<Key, Any>
            @Suppress("UNCHECKED_CAST")
            val matchedAccountId = fetchByAccount.keys.firstOrNull { it.accountMatches(accountId) }
            Pair(
                fetchByAccount[matchedAccountId] ?: emptyMap<Any, Any>(),
                downloadByAccount[matchedAccountId],
            )
        }
    }
}
