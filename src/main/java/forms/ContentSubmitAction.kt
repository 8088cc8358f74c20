package forms

import contentstate.ContentEvent

/** The content form's send button: reports [ContentEvent.Submit] (kind 25 of the merged lambdas). */
class ContentSubmitAction(private val onEvent: (Any) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onEvent(ContentEvent.Submit)
}
