// Stands in for coil's internal WeakMemoryCache under its R8 name: b trims it to a memory level, d keeps a bitmap, f looks one up.
package F5

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface h_2 {
    fun b(level: Int)

    fun d(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)

    fun f(key: MemoryCache.Key): b_2?
}
