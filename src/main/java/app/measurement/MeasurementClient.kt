/*
 * Exposes the platform MeasurementManager through suspend functions. getStatus, registerSource and
 * registerTrigger each give the manager an executor that runs each command at once on the thread
 * that submits it. They also give it a callback that y1.h_2 builds from the suspended
 * continuation, so the coroutine stays suspended until that callback is invoked.
 */
package app.measurement

import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import L.p
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MeasurementClient(context: Context) {
    
    /**
     * The manager is fetched once, at construction; the !! throws NullPointerException if the
     * system service is not available.
     */
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)!!
    
    suspend fun getStatus(): Int = suspendCancellableCoroutine { convo ->
        manager.getMeasurementApiStatus(Executor { command -> command.run() }, y1.h_2(convo))
    }
    
    suspend fun registerWebSource(request: WebSourceRegistrationRequest): Unit = suspendCancellableCoroutine {
        p.C()
        throw NullPointerException()
    }
    
    suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest): Unit = suspendCancellableCoroutine {
        p.D()
        throw NullPointerException()
    }
    
    suspend fun deleteRegistrations(request: DeletionRequest): Unit = suspendCancellableCoroutine {
        p.B()
        throw NullPointerException()
    }
    
    /**
     * The value the callback resumes with is discarded; the function only waits for the call to
     * complete.
     */
    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> {
            manager.registerSource(attributionSource, inputEvent, Executor { command -> command.run() }, y1.h_2(it))
        }
    }
    
    suspend fun registerTrigger(triggerUri: Uri) {
        suspendCancellableCoroutine<Any> {
            manager.registerTrigger(triggerUri, Executor { command -> command.run() }, y1.h_2(it))
        }
    }
    
}
