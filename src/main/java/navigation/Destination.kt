package navigation

/** A destination of the app's navigation graph: its route pattern, arguments and deep links are its static members. */
interface Destination
