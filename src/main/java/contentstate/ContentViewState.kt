package contentstate

import app1001.common.domain.model.cms.Page

/**
 * The content form screen's state: its page's containers ([showContainers]) or its form (the
 * header's text and four inputs); whether its dialog shows, and an asset waiting to be opened.
 */
data class ContentViewState(
    val showContainers: Boolean = false,
    val page: Page = Page.EMPTY,
    val header: Header = Header(),
    val firstInput: String = "",
    val secondInput: String = "",
    val thirdInput: String = "",
    val fourthInput: String = "",
    val showDialog: Boolean = false,
    val pendingAsset: Any? = null,
) {
    data class Header(val content: Content = Content())

    data class Content(val text: String = "")
}

/** What the content form screen reports. */
sealed interface ContentEvent {
    /** The form was sent. */
    data object Submit : ContentEvent

    /** The input [field] (1 or 2) now holds [text]. */
    data class InputChanged(val field: Int, val text: String) : ContentEvent

    /** The dialog was dismissed. */
    data object DismissDialog : ContentEvent

    /** The dialog's button was pressed. */
    data object ConfirmDialog : ContentEvent
}

/** The pending asset was handed on: it is no longer pending. */
data object ConsumePendingAsset : ContentEvent
