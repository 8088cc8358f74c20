package app.continuation

import app.trailer.TrailerStreamRepository
import kotlinx.coroutines.flow.FlowCollector

/** Emits the live channels of [channelRepository] once, as a Result. */
class ChannelsFlow(private val channelRepository: TrailerStreamRepository) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(channelRepository.contentRepository.fetchChannels())
    }
}
