/*
 * Runs one of a fixed set of single-argument actions chosen by an integer id, casting the captured
 * target and the argument to whatever that branch needs. The branches open a context menu at a
 * pointer offset, set up HTTP response validation and bearer auth headers, end a request job when
 * its engine job finishes, forward EPG program and date selections, and adjust scroll offsets.
 * ContextMenuState holds the menu status as Compose state, so writing it triggers recomposition,
 * and its equality and hash follow only the current status value.
 */
package app.contextmenu

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import app1001.common.domain.model.Program
import app.analytics.Analytics
import app.auth.AuthSession
import app.collections.ItemCollector
import app.di.factory.ActionHandler
import app.dispatch2.DispatchLambda
import app.epg.programlist.UpdateDate
import app.http.EngineLogger
import app.http.InstallContext
import app.http.ResponseValidator
import app.http.ValidatorConfig
import app.httpclient.ClientConfig
import app.main.CallbackAdapter
import app.network.ResponseState
import app.refresh.RefreshAction
import app.reflect.TypeContext
import app.reflect.keys.TypeKey
import app.scroll.ScrollController
import app.scroll.SearchController
import app.ui.layout.LayoutHandle
import io.ktor.http.HeadersBuilder
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * Single-argument callback whose behaviour is selected by [id]; [target] is the captured receiver.
 */
class ConfigLambda(
    val target: Any?,
    val id: Int
) : (Any?) -> Any? {

    /**
     * Most branches fall through to return Unit. Branch 10 returns the adjusted offset, 13 returns
     * the lookup result, and an unknown id returns target unchanged. If the target or argument has
     * the wrong type for the id, the cast throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (id) {
            0 -> {
                // The status is replaced with an open state at this offset, and readers of status
                // recompose to show the menu there.
                val offset = arg as Offset
                (target as ContextMenuState).status.value = ContextMenuOpen(offset)
            }
            1 -> (target as DispatchLambda).invoke(arg as InstallContext)
            2 -> {
                val validator = arg as ResponseValidator
                // The client's expectSuccess setting is copied onto the validator so both agree on
                // whether failing status codes throw.
                validator.expectSuccess = (target as ClientConfig).expectSuccess
                // The entry is appended, so validators already registered stay in the list.
                validator.validators.add(ValidatorConfig(2, null))
            }
            3 -> {
                val cause = arg as Throwable?
                val callJob = target as CompletableJob
                // A non-null cause means the engine job failed, so the request job is cancelled
                // with that error attached. A null cause means the engine job completed normally,
                // so the request job completes too.
                if (cause != null) {
                    EngineLogger.logger.trace("Cancelling request because engine Job failed with error: $cause")
                    callJob.cancel(CancellationException("Engine failed", cause))
                } else {
                    EngineLogger.logger.trace("Cancelling request because engine Job completed")
                    callJob.complete()
                }
            }
            4 -> (target as Job).cancel(null)
            // The !! throws NullPointerException on a null argument instead of adding it.
            5 -> (target as ItemCollector).add(arg!!)
            6 -> {
                val program = arg as Program
                // The program is logged to analytics before the callback runs, so the event is
                // recorded even if the callback throws.
                Analytics.log("EPG", program)
                (target as CallbackAdapter).invoke(program)
            }
            7 -> {
                val date = arg as LocalDate
                (target as ActionHandler).invoke(UpdateDate(date))
            }
            8 -> (target as RefreshAction).invoke()
            9 -> (target as SearchController).anchor.coordinates = arg as LayoutHandle
            10 -> {
                val offset = arg as Offset
                val controller = target as ScrollController
                return ScrollController.adjustOffset(controller, controller.axis, offset, controller.mode)
            }
            11 -> (target as ResponseState).failed = true
            12 -> {
                val headers = arg as HeadersBuilder
                val value = "Bearer " + (target as AuthSession).accessToken
                // Removing any earlier Authorization header first leaves exactly one value after
                // the append. For example, a builder holding "Bearer old" ends up with only
                // "Bearer " plus the session's current token.
                if (headers.contains("Authorization")) {
                    headers.remove("Authorization")
                }
                headers.append("Authorization", value)
            }
            13 -> return (arg as TypeContext).scope().lookup(target as TypeKey)
            else -> return target
        }
        return Unit
    }
}

class ContextMenuState {
    val status = mutableStateOf<ContextMenuStatus>(ContextMenuClosed)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false
        // Only the current status values are compared, so two separate states are equal while both
        // are closed.
        return other.status.value == this.status.value
    }

    override fun hashCode(): Int {
        // The hash is taken from the current status, so it changes whenever the menu opens or
        // closes.
        var result = this.status.value.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContextMenuState(status=${status.value})"
    }
}
