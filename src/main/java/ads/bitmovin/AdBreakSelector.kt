package ads.bitmovin

import kotlinx.coroutines.flow.FlowCollector

/** Hands the ad breaks that stood in for the content to the collector it is given, in order. */
fun interface AdBreakSelector {
    suspend fun emitAdBreaks(collector: FlowCollector<AdBreak>)
}
