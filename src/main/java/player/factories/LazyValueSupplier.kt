/*
 * Runs one of several deferred computations against a single target, picked by id. Each invoke
 * repeats the work instead of caching it, so callers such as ProviderFactory (ids 8 and 9) always
 * get current values. The target is cast to the type its branch expects, so a mismatched id and
 * target throws ClassCastException. Any id other than 0 to 14, including negatives, falls through
 * to reading the playback time as a Double.
 */
package player.factories

import app.ads.events.AdEventConsumer
import app.ads.AdViewGroupHolder
import android.content.Context
import android.provider.Settings
import ads.bitmovin.AdControls
import events.GenericErrorEvent
import files.FileUtils
import app.player.holder.PlayerHandler
import kotlinx.coroutines.launch
import offlinecontent.OfflineContentInfo
import app.playback.PlayerSource
import app.store.flow
import progressive.ProgressiveAdsManager
import schedule.DisplayInfoProvider
import app.buffer.Resolution
import storage.OfflineStore
import timeinfo.TimeInfoProvider
import audio.AudioTrackIdStorage
import java.io.File

class LazyValueSupplier(val target: Any?, val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> {
            // Each source id is paired with the one after it: for ids [a, b, c] with current c,
            // the pairs give null and then b, and the first non-null result, b, is chosen. The
            // result is null when the current source is first, is absent, or the list has fewer
            // than two entries.
            val lookup = target as CurrentSourceLookup
            // Ищем источник, стоящий непосредственно перед текущим.
            (lookup.player.playbackState.sourceIds.flow.value as Iterable<String>)
                .zipWithNext { previous, next ->
                    if (next == lookup.sourceId) previous else null
                }.firstOrNull { it != null }?.let { sourceId ->
                    val sourcePlayer = (lookup.sourceRegistry.getSourceById(sourceId) as PlayerSource).player
                        ?: throw IllegalStateException("The source is not attached to any player")
                    sourcePlayer.mediaController.getCurrent()
                }
        }
        1 -> {
            val coordinator = (target as D3.b_2).c as LoaderCoordinator
            // refresh runs asynchronously in the coordinator's scope, and the branch returns Unit
            // without waiting for it.
            coordinator.scope.launch {
                coordinator.refresh()
            }
            Unit
        }
        2 -> {
            (target as AdControls).eventEmitter.emit(GenericErrorEvent("Applied ad content duration replacement."))
            Unit
        }
        3 -> listOf(target as N6.h_2)
        4 -> Settings.Secure.getString(((target as Kd.o_2).b as Context).contentResolver, "android_id")
        5 -> target
        6 -> {
            (target as ProgressiveAdsManager).eventSink.emit(GenericErrorEvent("Applied ad content duration replacement."))
            Unit
        }
        7 -> {
            val info = target as OfflineContentInfo
            val file = File(FileUtils.getContentDirectory(info.offlineContent), "data")
            OfflineStore.create(info.storageSettings, file)
        }
        8 -> (target as AdEventConsumer).currentMedia
        9 -> (target as AdViewGroupHolder).adViewGroup != null
        10 -> {
            val targetHolder = target as PlayerHandler
            val looper = targetHolder.player.exoPlayer.playbackLooper
            targetHolder.dispatcherFactory.createDispatcher(looper, "ExoPlayer playback thread dispatcher")
        }
        // This is a post-increment: with index 3 it returns "3" and leaves index at 4, so
        // successive calls hand out distinct ids.
        11 -> {
            val storage = target as AudioTrackIdStorage
            (storage.index++).toString()
        }
        12 -> {
            val screenSize = q2.y_2.y((target as DisplayInfoProvider).context)
            Resolution(screenSize.x, screenSize.y)
        }
        13 -> (target as Array<*>).iterator()
        14 -> (target as List<*>).iterator()
        else -> ((target as TimeInfoProvider).player.playbackState.playbackTime.flow.value as Number).toDouble()
    }
}
