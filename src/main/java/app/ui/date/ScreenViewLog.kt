package app.ui.date

import app.ui.common.getAnalyticsTracker

/** Reports the screen [name] (titled [title], where it has one) as viewed. */
fun logScreenView(name: String, title: String?) {
    getAnalyticsTracker().track { event ->
        event.name = "screen_view"
        event.put("screen_name", name)
        title?.let { event.put("screen_class", it) }
    }
}
