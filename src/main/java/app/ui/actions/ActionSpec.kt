package app.ui.actions

/** What an action button does when it is clicked (SpecContent draws the button). */
fun interface ActionSpec {
    fun perform()
}
