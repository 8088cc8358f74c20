package app.flow.cont

import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.domain.model.Asset
import repository.ContentRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class AssetFlowCoroutine(
    private val mode: Int,
    private val dataSource: ContentRepositoryImpl,
) {
    // Mode 0 observes favorites, any other mode watched assets; the flag is whether the user id is non-empty.
    suspend operator fun invoke(collector: FlowCollector<List<Asset>>, userId: String) {
        // emitAll keeps forwarding the local flow until it completes or collection is cancelled,
        // so this call suspends for as long as it is observed.
        collector.emitAll(
            when (mode) {
                0 -> (dataSource.localDataSource as LocalDataSourceImpl).observeFavoriteAssets(userId.isNotEmpty())
                else -> (dataSource.localDataSource as LocalDataSourceImpl).observeWatchedAssets(userId.isNotEmpty())
            }
        )
    }
}
