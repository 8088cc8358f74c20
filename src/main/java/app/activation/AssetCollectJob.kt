package app.activation

import kotlinx.coroutines.flow.update

/**
 * Suspends until the observed flow ends; each rating emitted replaces safeModeContentRating
 * through publishUiUpdate.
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
