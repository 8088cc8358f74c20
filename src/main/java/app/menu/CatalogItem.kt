package app.menu

/** The main screen's tab as the menu code names it. */
typealias CatalogItem = app.catalog.CatalogItem
