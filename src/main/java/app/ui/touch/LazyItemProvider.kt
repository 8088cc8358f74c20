package app.ui.touch

import androidx.compose.runtime.Composer

/**
 * What a lazy layout asks of its items: how many there are, each one's key, index and content
 * type, and the composable body for one item (composer and changed flags passed explicitly).
 */
interface LazyItemProvider {
    fun itemCount(): Int

    fun getIndex(key: Any): Int

    fun getKey(index: Int): Any

    fun getContentType(index: Int): Any?

    fun Item(index: Int, key: Any?, composer: Composer, changedFlags: Int)
}
