package hls

import androidx.compose.runtime.Composer
import java.time.LocalDate
import lowered.composeIn

/** The guide's composables as compiled code reaches them (the class R8 named after the guide's file). */
object ProgramGuideUiKt {
    /** DateHeader(date, onClickCalendar, onClickChannelPicker) with its flags. */
    fun DateNavigator(date: LocalDate, onClickCalendar: () -> Any?, onClickChannelPicker: () -> Any?, composer: Composer, changed: Int) =
        composeIn(composer, changed) { DateHeader(date, { onClickCalendar() }, { onClickChannelPicker() }) }
}
