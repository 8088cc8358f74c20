/*
 * Defines the search action that asks for the full details of a given asset.
 */
package app.catalog

import app1001.common.domain.model.Asset

data class FetchFullAsset(val asset: Asset) : SearchAction
