package app.catalog

/** What the search screen asks its view model to do: run a query, load an asset in full, ... */
interface SearchAction
