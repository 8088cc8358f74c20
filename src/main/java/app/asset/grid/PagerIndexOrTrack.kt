/*
 * Is one function object whose job depends on which public constructor built it. The list form
 * maps a pager page to an item index. The MediaAsset form fills a TrackingEvent with watchlist
 * details and returns Unit. Callers must pass the matching argument type, or the casts throw.
 */
package app.asset.grid

import app.analytics.TrackingEvent
import app1001.common.domain.model.MediaAsset
import app1001.ui.util.toAnalyticsAssetType

class PagerIndexOrTrack private constructor(
    private val kind: Int,
    private val maxPage: Int,
    private val enabled: Boolean,
    private val unfiltered: Any
) : (Any) -> Any {
    constructor(max: Int, totalPages: List<*>, pageCount: Boolean) :
        this(
            0,
            max,
            pageCount,
            totalPages
        )

    constructor(maxPage: Boolean, pageCount: MediaAsset, i: Int) :
        this(1, i, maxPage, pageCount)

    override operator fun invoke(maxPage: Any): Any {
        when (kind) {
            0 -> {
                var value = maxPage as Int
                // When looping, shift by the start offset and wrap into the item range.
                if (enabled) {
                    value -= this.maxPage
                    val mode = unfiltered as List<*>
                    val other = mode.size
                    // An empty list skips wrapping, which avoids a modulo by zero, and returns the
                    // shifted value.
                    if (other != 0) {
                        // mod keeps the result non-negative. With 5 items, page 2 and offset 4
                        // give -2, which wraps to 3.
                        value = value.mod(other)
                    }
                }
                return value
            }

            else -> {
                val tracking = maxPage as TrackingEvent
                // In this form, the maxPage field holds the count that is written as
                // watchlist_count.
                tracking.name = if (enabled) "added_to_watchlist" else "removed_from_watchlist"
                val asset = unfiltered as MediaAsset
                tracking.put("content_title", asset.title)
                tracking.put("content_type", asset.toAnalyticsAssetType().name)
                tracking.put("add_watchlist_source", "page title")
                // A null isExternalSource is reported as false.
                tracking.put("is_external", (asset.isExternalSource == true).toString())
                tracking.put("watchlist_count", this.maxPage.toString())
                return Unit
            }
        }
    }
}
