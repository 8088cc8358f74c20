// Stands in for media3's LoudnessCodecController under its R8 name and, as the function e_2, foundation's internal PrefetchHandleProvider.
package A0

typealias e_2 = androidx.media3.exoplayer.mediacodec.LoudnessCodecController

/** The same R8 name for foundation's internal PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, executor). */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun e_2(
    itemContentFactory: Any,
    subcomposeLayoutState: androidx.compose.ui.layout.SubcomposeLayoutState,
    executor: androidx.compose.foundation.lazy.layout.PrefetchScheduler,
): Any = E.LazyPrefetchAccess.handleProvider(itemContentFactory, subcomposeLayoutState, executor)
