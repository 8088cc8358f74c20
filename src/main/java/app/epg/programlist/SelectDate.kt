/*
 * An action that carries the date the user picked.
 */
package app.epg.programlist

import java.time.LocalDate

data class SelectDate(val date: LocalDate) : ProgramListAction
