package search

import app1001.common.service.login.model.FavoriteItem

/**
 * An item of a search answer; the answer's items are shown in ascending sort key order. [asset] is
 * the found asset's record, in the shape the gateway gives assets in.
 */
data class SearchItem(@JvmField val id: String, @JvmField val sortKey: Int, @JvmField val asset: FavoriteItem? = null)
