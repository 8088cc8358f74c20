package app.catalog

import app1001.common.domain.model.Asset

/** An item of a module (a rail, a grid, a search result list): the asset it shows. */
typealias AssetViewState = Asset
