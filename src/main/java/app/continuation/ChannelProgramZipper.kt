/*
 * Combines a channel result and a programme result into one paired result. It also looks up a
 * value in a map, using the first key that matches a selection query.
 */
package app.continuation

import app.selection.SelectionKey
import app.selection.SelectionQuery
import app.util.SelectionMatcher
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program

public class ChannelProgramZipper {
    public fun zip(channelResult: Result<Channel>, programResult: Result<Program>, isSample: Boolean): Result<Pair<Channel, Program>> {
        val program: Program? = programResult.getOrNull()
        val channel: Channel? = channelResult.getOrNull()
        return if (program != null && channel != null) {
            // The channel is copied with active set to isSample. The program is passed along
            // unchanged.
            Result.success(Pair(channel.copy(active = isSample), program))
        } else {
            // If either input fails, or both do, the result is a bare IllegalStateException that
            // carries neither cause.
            Result.failure(IllegalStateException())
        }
    }

    public fun match(pair: SelectionQuery, licenseProducer: Map<SelectionKey, Any?>, hlsLicense: Boolean): Pair<Any?, Boolean> {
        // firstOrNull follows the map's iteration order, so when several keys match, the earliest
        // one wins.
        val key: Any? = licenseProducer.keys.firstOrNull { SelectionMatcher.matches(it, pair) }
        // When no key matches, key is null, so the first element is null. hlsLicense is passed
        // through untouched.
        return Pair(licenseProducer[key], hlsLicense)
    }
}
