package app.catalog

/** What the search screen asks its view model to do: run a query, load an asset in full, ... */
interface SearchAction {
    /** Hide the error and empty notices, keeping the results and the query. */
    object ClearResults : SearchAction

    /** Load the next page of each results module that has one. */
    object LoadMore : SearchAction

    /** Empty every module and the query. */
    object ClearAll : SearchAction
}
