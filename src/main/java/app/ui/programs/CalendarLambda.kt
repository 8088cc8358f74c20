/*
 * Holds two lambdas created once as object properties: a themed CalendarView factory and a lazy
 * list body.
 */
package app.ui.programs

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.CalendarView
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Packaged lambdas for LazyList content and calendar factory.
 */
object CalendarLambda {

    val calendarFactory: (Context) -> CalendarView = {
        CalendarView(ContextThemeWrapper(it, R.style.TvGuideMatch_Base))
    }
    /**
     * Adds ten SpacerItem rows, with indices 0 to 9.
     */
    val lazyColumnContent: LazyListScope.() -> Unit = {
        items(10, itemContent = SpacerItem)
    }


}
