package app1001.common.feature.contentdetail.program

/** What the programme page asks of its view model. */
sealed interface ProgramDetailEvent {
    /** Load the programme and its channel (again when the channel changes). */
    data object Load : ProgramDetailEvent

    /** Share the programme shown. */
    data object Share : ProgramDetailEvent
}
