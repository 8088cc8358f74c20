package di

/** Takes the content form screen's events ([contentstate.ContentEvent]). */
typealias ContentEventHandler = (Any) -> Unit
