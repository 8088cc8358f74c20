package app.continuation

import app.flow.cont.UserAssetRepository
import kotlinx.coroutines.flow.FlowCollector

/** Emits the live channels of [channelRepository] once, as a Result. */
class ChannelsFlow(private val channelRepository: UserAssetRepository) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(channelRepository.fetchChannels())
    }
}
