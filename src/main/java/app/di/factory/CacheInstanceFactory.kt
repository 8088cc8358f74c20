/*
 * Builds one of two Coil image caches from the application context. Kind 0 gives a memory cache,
 * and every other kind gives a disk cache in the directory that cacheDirectory derives from
 * filesDir. The result is typed Any, so callers must cast it.
 */
package app.di.factory

import android.content.Context
import app.files.cacheDirectory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import mobile.app.Mobile1001Application

class CacheInstanceFactory(
    private val application: Mobile1001Application,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        val context = application as Context
        when (kind) {
            0 -> {
                val builder = MemoryCache.Builder(context)
                // 0.2 caps the cache at a fifth of the memory Coil judges available.
                builder.maxSizePercent(0.2)
                val cache = builder.build()
                return cache
            }
            else -> {
                val builder = DiskCache.Builder()
                val filesDir = context.filesDir
                builder.directory(cacheDirectory(filesDir))
                // 536870912 bytes is 512 MiB.
                builder.maxSizeBytes(536870912L)
                val cache = builder.build()
                return cache
            }
        }
    }
}
