// Stands in for the session replay SDK's web event handler: the events recorded inside WebView pages, in arrival order.
package bridge

import events.WebEvent

object WebEventHandler {
    val events = java.util.concurrent.ConcurrentLinkedQueue<WebEvent>()

    fun handle(event: WebEvent?) {
        if (event != null) events.add(event)
    }
}
