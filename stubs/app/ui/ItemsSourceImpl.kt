// Stands in for Compose foundation LazyListIntervalContent under the name "app.ui.ItemsSourceImpl".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.IntervalList

internal typealias ItemsSourceImpl = LazyListIntervalContent

// The content lambda arrives untyped from a state read; the list's interval content takes it as LazyListScope.() -> Unit.
internal fun ItemsSourceImpl(content: Function1<*, *>): LazyListIntervalContent = LazyListIntervalContent(content as LazyListScope.() -> Unit)

/** The content's intervals (its getIntervals), under the name the app's code gives it. */
internal fun ItemsSourceImpl.itemsProvider(): IntervalList<LazyListInterval> = intervals

/** The number of items the intervals cover (IntervalList.size). */
internal val IntervalList<*>.count: Int get() = size
