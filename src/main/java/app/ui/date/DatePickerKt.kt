/*
 * Compose helpers for a date dialog, an embedded CalendarView and screen-view logging, plus two
 * non-UI utilities. executeInCallContext runs an HTTP engine request in its own coroutine job,
 * which is linked to both the request's job and the caller's job. getStringOrNull reads an
 * optional string from a JSON object.
 */
package app.ui.date

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import android.widget.CalendarView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.client.CallContextElement
import app.client.callCoroutineName
import app.dialog.DialogSettings
import app.layout.ContentLayout
import io.ktor.util.InternalAPI
import java.time.LocalDate
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.json.JSONException
import org.json.JSONObject

/**
 * onDismiss is given both to the dialog's dismiss request and to DatePickerContent.
 */
@Composable
fun showDatePickerDialog(
    selectedDate: LocalDate,
    weekEnd: LocalDate?,
    minDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit
) = ContentLayout.show(
    onDismissRequest = { onDismiss() },
    properties = DialogSettings(1, false, false),
    content = {
        DatePickerContent(selectedDate, weekEnd, minDate, onDateSelected, onDismiss)
    }
)

@Composable
fun showMessage(name: String, title: String?) = DisposableEffect(Unit) {
    logScreenView(name, title)
    onDispose { }
}

@Composable
fun embedView(
    date: Long,
    minDate: Long,
    longestPeriod: Long,
    onSelected: ((LocalDate) -> Unit)?
) {
    // The update block runs after creation and again on recomposition. The range, date and
    // listener are reapplied each time, and the new listener replaces the old one. All three longs
    // are passed to CalendarView as epoch milliseconds.
    AndroidView(
        factory = { context -> CalendarView(context) },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        it.minDate = minDate
        it.maxDate = longestPeriod
        it.date = date
        // CalendarView months are zero-based, so month 0 with day 15 becomes January 15 of that
        // year.
        it.setOnDateChangeListener { _, year, month, dayOfMonth ->
            onSelected?.invoke(LocalDate.of(year, month + 1, dayOfMonth))
        }
    }
}

@OptIn(InternalCoroutinesApi::class, InternalAPI::class)
suspend fun executeInCallContext(engine: HttpClientEngine, requestData: HttpRequestData): Any? {
    // The call job is a child of requestData.executionContext (the request's job), so cancelling
    // that parent also cancels the call.
    val callJob = Job(requestData.executionContext)
    // A later element replaces one with the same key, so callJob overrides any Job in the engine's
    // context.
    val callContext = engine.coroutineContext + callJob + callCoroutineName
    // Ties the call job to the caller's job so that cancelling the caller cancels the call
    val userJob = coroutineContext[Job]
    if (userJob != null) {
        // onCancelling fires as soon as the caller begins cancelling, and invokeImmediately covers
        // a caller that has already completed. A null cause means normal completion, which leaves
        // the call running.
        val cleanupHandle = userJob.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            if (cause != null) callJob.cancel()
        }
        // Removes the handler once the call finishes, so it does not stay registered on the
        // caller's job.
        callJob.invokeOnCompletion { cleanupHandle.dispose() }
    }
    // CallContextElement carries callContext into the engine, and await rethrows any failure from
    // execute.
    return engine.async(callContext + CallContextElement(callContext)) {
        engine.execute(requestData)
    }.await()
}

@Throws(JSONException::class)
fun getStringOrNull(key: String?, json: JSONObject): String? {
    if (json.has(key)) {
        return json.getString(key)
    }
    return null
}
