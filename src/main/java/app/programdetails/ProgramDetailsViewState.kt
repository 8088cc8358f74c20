package app.programdetails

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.isp.ContentProviderMetadata

data class ProgramDetailsViewState(
    val page: Page,
    val isLoading: Boolean,
    val isError: Boolean,
    val channel: Channel,
    val program: Program,
    val isps : List<ContentProviderMetadata>,
    val isLiveProgramEnded: Boolean = false,
    /** Whether the user's plan must change to watch the programme (its actions offer Subscribe). */
    val showSubscribe: Boolean = false,
) {
    /** The page the screen lays out (its colours and containers). */
    val content: Page get() = page

    /** A programme shown after it aired live. */
    val isReplay: Boolean get() = isLiveProgramEnded

    companion object {

        /**
         * The state before anything loads. isLoading starts true so the screen shows progress,
         * with a blank placeholder channel and program and no providers.
         */
        val EMPTY = ProgramDetailsViewState(
            page = Page.EMPTY,
            isLoading = true,
            isError = false,
            channel = Channel(
                id = "",
                isAvailable = true,
                title = "",
                description = "",
                isEnabled = true,
            ),
            program = Program(
                id = "",
                isAvailable = true,
                title = "",
                description = "",
                isEnabled = true,
            ),
            isps = emptyList()
        )
    }
}
