/*
 * Wraps a data source factory so reads go through a given cache, falling back to the receiving
 * factory for data the cache does not hold.
 */
package media.source

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import shared.SharedCallback

val defaultInstance = SharedCallback(2)

fun DataSource.Factory.createCacheDataSource(
  cache: Cache,
  cacheIsReadOnly: Boolean
): CacheDataSource.Factory {
  val cacheDataSourceFactory = CacheDataSource.Factory()
  cacheDataSourceFactory.setCache(cache)
  cacheDataSourceFactory.setUpstreamDataSourceFactory(this)
  // When this is false, CacheDataSource.Factory keeps its default sink, so data fetched upstream
  // is stored in the cache.
  if (cacheIsReadOnly) {
    // Without a sink factory nothing is written to the cache
    cacheDataSourceFactory.setCacheWriteDataSinkFactory(null)
  }
  return cacheDataSourceFactory
}
