/*
 * Serves lazy-list items. Count, key and fallback content type come from itemsSource. Index lookup
 * and preferred content type come from extra. Item composes one entry through SubcomposeHost
 * against lazyState.hostItems, inside a restart group, and registers a kind-0
 * ComposableLambdaWrapper so the runtime can repeat the call with the same index, key and flags.
 * Equality and hash use only itemsSource, so providers over one source compare equal even when
 * their state, keyProvider or lookup differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package app.ui

import androidx.compose.runtime.Composer
import app.ui.keys.KeyIndexLookup
import app.ui.keys.firstVisibleContentType
import app.ui.keys.firstVisibleIndex
import app.ui.lambda.contentLambda
import app.ui.touch.LazyItemProvider
import app.ui.touch.SubcomposeHost

class LazyListItemProvider(
    @JvmField val lazyState: ListState,
    @JvmField val itemsSource: ItemsSourceImpl,
    @JvmField val keyProvider: ItemScope,
    @JvmField val extra: KeyIndexLookup
) : LazyItemProvider {

    override fun itemCount(): Int = itemsSource.itemsProvider().count

    override fun getIndex(key: Any): Int {
        return extra.firstVisibleIndex(key)
    }

    override fun getKey(index: Int): Any {
        return itemsSource.getKey(index)
    }

    override fun getContentType(index: Int): Any? {
        // A non-null content type from extra wins, and itemsSource is asked only when extra
        // returns null.
        return extra.firstVisibleContentType(index) ?: itemsSource.getContentType(index)
    }

    override fun Item(index: Int, key: Any?, composer: Composer, changedFlags: Int) {
        val restartable = composer as Composer
        restartable.startRestartGroup(-462424778)
        // dirty bits: 0x6 for index, 0x30 for key, 0x180 for this provider
        var dirty = if (changedFlags and 6 == 0) {
            (if (restartable.changed(index)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (restartable.changed(key)) 32 else 16)
        }
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or (if (restartable.changedInstance(this)) 256 else 128)
        }
        // The mask 0x93 keeps bit 0 and the low bit of each parameter pair. The value 146 (0x92)
        // means all three parameters are unchanged (2, 16, 128) and bit 0 is clear, so the body is
        // skipped only then and only while the composer is skipping.
        if (dirty and 0x93 == 146 && restartable.skipping) {
            restartable.skipToGroupEnd()
        } else {
            SubcomposeHost(
                key,
                index,
                lazyState.hostItems,
                contentLambda(-824725566, restartable, ItemContentLambda(this, index, 0)),
                restartable,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        }
        // The original changedFlags is stored, not dirty. The safe call skips registration when
        // endRestartGroup returns null.
        restartable.endRestartGroup()?.updateScope(ComposableLambdaWrapper(this, index, key, changedFlags, 0))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItemProvider) return false
        return itemsSource == other.itemsSource
    }

    override fun hashCode(): Int = itemsSource.hashCode()
}
