package hls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import lowered.composeIn

/** The programme guide's controls. */
object ProgramGuideUiKt {
    /** The guide's [date] between the previous-day ([onPrevious]) and next-day ([onNext]) arrows. */
    @JvmName("DateNavigatorComposable")
    @Composable
    fun DateNavigator(date: LocalDate, onPrevious: () -> Any?, onNext: () -> Any?) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onPrevious() }) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null) }
            Text(date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)), Modifier.weight(1f))
            IconButton(onClick = { onNext() }) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
        }
    }

    fun DateNavigator(date: LocalDate, onPrevious: () -> Any?, onNext: () -> Any?, composer: Composer, changed: Int) =
        composeIn(composer, changed) { DateNavigator(date, onPrevious, onNext) }
}
