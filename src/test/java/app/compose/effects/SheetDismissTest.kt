package app.compose.effects

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalMaterial3Api::class)
class SheetDismissTest {
    private fun sheet(value: SheetValue) = SheetState(true, Density(1f), value, { true }, false)

    @Test
    fun theDismissCallbackRunsOnlyOnceTheSheetIsHidden() {
        var dismissed = 0
        CompletionHandler(sheet(SheetValue.Hidden), { dismissed++ }, 0).invoke(null)
        assertEquals(1, dismissed)

        // A sheet still showing when its hide ends (for example, the hide was cancelled) stays up.
        CompletionHandler(sheet(SheetValue.Expanded), { dismissed++ }, 0).invoke(null)
        assertEquals(1, dismissed)
    }
}
