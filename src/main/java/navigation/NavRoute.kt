package navigation

/** A destination of the navigation graph: its route pattern and its arguments, as constants. */
interface NavRoute
