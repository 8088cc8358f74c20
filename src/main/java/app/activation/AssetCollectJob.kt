/*
 * Collects the family-mode content rating for one asset and folds each emitted rating into
 * contentRatingState through publishUiUpdate. AssetCollectJob wraps this collection as a suspend
 * lambda so a coroutine can launch it.
 */
package app.activation

import kotlinx.coroutines.flow.update

/**
 * Runs until the flow completes or the coroutine is cancelled. update retries the copy if
 * contentRatingState changes during the write.
 */
internal suspend fun MainViewModel.assetCollectJob(assetId: String) =
    familyModeController.observe(assetId).collect { contentRating ->
        contentRatingState.update { current ->
            current.copy(
                safeModeContentRating = publishUiUpdate(
                    this@assetCollectJob,
                    current,
                    contentRating
                )
            )
        }
    }

/** The job that LoadArticleEffectCoroutine launches for an auto-play asset: [assetCollectJob]. */
internal class AssetCollectJob(
    private val viewModel: MainViewModel,
    private val assetId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.assetCollectJob(assetId)
}
