package app.player2

import app.renderer.RendererEvent

/**
 * Takes the reports of the player's renderers and hands them to the one listener set, if any.
 */
class AdsLoaderHolder {
    var listener: RendererReportListener? = null

    fun report(trackType: Int, event: RendererEvent) {
        listener?.onRendererReport(trackType, event)
    }
}

fun interface RendererReportListener {
    fun onRendererReport(trackType: Int, event: RendererEvent)
}
