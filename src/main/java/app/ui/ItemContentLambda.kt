@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * The body LazyListItemProvider.Item pins for one item: the item at [index] of the provider's
 * itemsSource, drawn in its keyProvider scope with its index inside its own interval. _kind 0 is
 * the one kind the provider makes.
 */
class ItemContentLambda(
    @JvmField val provider: LazyListItemProvider, @JvmField val index: Int, @JvmField val _kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Skipped when nothing it reads changed (flags 2 of the low two bits) and the composer is
        // skipping.
        if (changedFlags and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        provider.itemsSource.withInterval(index) { localIndex, content ->
            (content.item as (LazyItemScope, Int, Composer, Int) -> Unit).invoke(provider.keyProvider, localIndex, composer, 0)
        }
    }
}
