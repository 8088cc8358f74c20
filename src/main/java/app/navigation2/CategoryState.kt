package app.navigation2

/** The category page's state, as the graph hands it to the page with its view model. */
typealias CategoryState = app.category.CategoryDataState
