// Stands in for the R8-renamed coil.ImageLoader.Builder, whose fields the app sets directly (c memory cache, d disk cache, e components, g logger).
package w5

import android.content.Context
import coil.ComponentRegistry
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.Logger

class f_2(private val context: Context) {
    @JvmField var c: Lazy<Any>? = null
    @JvmField var d: Lazy<Any>? = null
    @JvmField var e: ComponentRegistry? = null
    @JvmField var g: Logger? = null

    fun a(): ImageLoader {
        val builder = ImageLoader.Builder(context)
        c?.let { cache -> builder.memoryCache { cache.value as MemoryCache } }
        d?.let { cache -> builder.diskCache { cache.value as DiskCache } }
        e?.let { builder.components(it) }
        builder.logger(g)
        return builder.build()
    }
}
