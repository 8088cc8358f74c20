package app.continuation

import app.flow.cont.CombinedFlow
import app.flow.cont.UserAssetRepository
import app.ui.callback.CollectingFlow
import app1001.common.domain.model.Asset
import fe.d0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app1001.common.domain.model.Program
import repository.ContentRepositoryImpl

public class ProgramScheduleRepository(
    public val channelsCache: ContentRepositoryImpl,
    public val contentRepository: UserAssetRepository,
    // Only tells variants apart; every variant is built the same way.
    kind: Int,
) {
    /**
     * Joins the assets fetched by series for this show with the channels cache's stream for the
     * same show.
     */
    /** Saves the watch progress of [asset] ([position] of [duration], in milliseconds). */
    public suspend fun saveProgress(asset: Asset, position: Long, duration: Long): Result<Boolean> =
        contentRepository.saveProgress(asset, position, duration)

    /**
     * The programme [mediaId] of the channel [channelId] that airs between [startTime] and
     * [endTime] (without [mediaId], the one on air now), once; a failure when none is found.
     */
    public fun observeProgram(channelId: String, startTime: Long, endTime: Long, mediaId: String?): Flow<Result<Program>> =
        flow(ProgramSelector(this, channelId, startTime, endTime, mediaId))

    public fun observeShowPrograms(showId: String): Flow<*> {
        return CollectingFlow(ShowProgramCollector(this, showId)).let {
            d0_2.m(CombinedFlow(it, this.channelsCache.observeShow(showId), ShowProgramCombiner(3, 0, null)))
        }
    }
}
