package app.ui.programs

import androidx.compose.runtime.MutableState
import app1001.common.domain.model.Program
import app1001.ui.util.currentTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun ProgramProgressUpdater(
    coroutineScope: CoroutineScope,
    programs: MutableState<List<Program>>,
) {
    while (true){
        if (!coroutineScope.isActive){
            break
        }
        // Recomputes watchedPosition from the current clock and assigns a new list, so readers of the
        // state see a change.
        programs.value = programs.value.map { item ->
            item.copy(watchedPosition = currentTimeMillis() - item.startTime)
        }
        // Runs once per second. delay throws if the calling coroutine is cancelled, which also
        // ends the loop.
        delay(1000)
    }
}
