package app.flow.cont

import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.domain.model.account.UserCredentials
import repository.ContentRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class AssetFlowCoroutine(
    private val mode: Int,
    private val dataSource: ContentRepositoryImpl,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    // Mode 0 observes favorites, any other mode watched assets; the flag is whether the signed-in
    // user's ([UserCredentials]) id is non-empty.
    override suspend operator fun invoke(collector: FlowCollector<Any?>, user: Any?) {
        val userId = (user as UserCredentials).userId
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
