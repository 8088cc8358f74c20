package app.navigation

/** The main screen's tab as the navigation code names it. */
typealias CatalogItem = app.catalog.CatalogItem

/** A bottom navigation item: the main screen's tab. */
typealias NavigationItem = app.catalog.CatalogItem
