/*
 * Holds the constructor arguments in private fields and forwards them to AdComponents.PagedAssets
 * when invoked as a composable. onBootstrap becomes enabled, ref2 becomes showLabel, onRetry
 * becomes loadNextPage, and mode becomes aspectRatio.
 */
package app.asset.grid

import androidx.compose.runtime.Composable
import app1001.common.domain.model.Asset

class AssetGridWrapper(
    items: List<Asset>,
    onBootstrap: Boolean,
    ref2: Boolean,
    onClick: (Asset) -> Unit,
    onRetry: () -> Unit,
    mode: Int
) {
    private var items: List<Asset> = items

    private var enabled: Boolean = onBootstrap

    private var showLabel: Boolean = ref2

    private var onClick: (Asset) -> Unit = onClick

    private var loadNextPage: () -> Unit = onRetry

    private var aspectRatio: Int = mode

    @Composable
    operator fun invoke() {
        AdComponents.PagedAssets(
            items = items,
            enabled = enabled,
            showLabel = showLabel,
            onClick = onClick,
            loadNextPage = loadNextPage,
            aspectRatio = aspectRatio
        )
    }
}
