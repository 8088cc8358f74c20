package app.epg.programlist

import app1001.common.domain.model.Channel

/**
 * Program list action that picks the channel whose programs are listed.
 */
data class SelectChannel(val channel: Channel) : ProgramListAction
