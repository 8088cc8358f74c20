package app.epg.programlist

/** What the program guide reports to its view model: a day chosen or scrolled to. */
interface ProgramListAction
