package viewstate

/** A screen's state as its view model holds it: whether the screen shows an error. */
interface ViewState {
    val isError: Boolean
}
