package app.epg.programlist

/** Where the program guide leads: the channel shown in [viewState], tapped again in the tab row. */
fun interface ProgramListNavigator {
    fun onChannelsClick(viewState: ProgramListViewState)
}
