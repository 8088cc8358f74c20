// Stands in for the session replay SDK's web event (one rrweb event recorded inside a WebView page).
package events

data class WebEvent(val type: Int = 0, val timestamp: Long = 0, val data: Any? = null)
