/*
 * Runs one of three coroutine jobs, chosen by kind, and casts the owner to the controller that job
 * needs. Kind 0 is a delayed flush guarded by the controller's flushing flag. Kind 1 drains a
 * queue of callbacks. The default kind drains event envelopes, feeds their state to the pipeline,
 * and then either records an upload or schedules a kind-0 job. A scheduled flush comes back
 * through the same queue as a FLUSH envelope, and the default kind treats that envelope as an
 * upload trigger.
 */
package app.render

import callback.Callback2
import channel.ReadCursor
import coroutine.CoroutineLauncher
import coroutine.CoroutineScope

/**
 * Background worker for queued events and tasks.
 *
 * Kind 0 waits and then queues a flush, kind 1 runs queued tasks one after another,
 * and other kinds write queued events to the pipeline and trigger uploads.
 */
class PipelineWorker(private val owner: Any, private val kind: Int) {
    suspend fun run(scope: CoroutineScope) {
        when (this.kind) {
            0 -> {
                val m = this.owner as ActionController
                // Returns without queuing anything when the scope is no longer active, the
                // controller is disabled, or a flush is already waiting.
                if (!CoroutineLauncher.isActive(scope) || !m.enabled || m.flushing) return
                m.flushing = true
                CoroutineLauncher.delay(FLUSH_DELAY_MS)
                m.queue.push(AdSchedule(EventType.FLUSH, null))
                m.flushing = false
            }
            1 -> {
                val m = this.owner as UploadController
                val cursor = ReadCursor(m.queue)
                while (cursor.hasNext()) {
                    val task = cursor.next() as Callback2
                    try {
                        task.invoke()
                        // The pause follows only a task that succeeds. A failing task is logged
                        // and the loop moves straight on to the next one.
                        CoroutineLauncher.delay(UPLOAD_CHECK_INTERVAL_MS)
                    } catch (err: Throwable) {
                        m.logger.errorWithThrowable(err, UploadMessages.TASK_FAILED)
                    }
                }
            }
            else -> {
                val m = this.owner as ActionController
                val cursor = ReadCursor(m.queue)
                while (cursor.hasNext()) {
                    val envelope = cursor.next() as AdSchedule
                    val isFlush = envelope.type == EventType.FLUSH
                    if (!isFlush) {
                        envelope.state?.let { state ->
                            try {
                                m.pipeline.process(state)
                            } catch (e: Exception) {
                                m.logger.error("Error writing event to pipeline. Error: ${e.message}")
                            }
                        }
                    }
                    val shouldFlush =
                        if (isFlush) {
                            true
                        } else {
                            val count = m.pendingCount.incrementAndGet()
                            // The threshold is divided across sessions. With 3 sessions it is
                            // 100000/3 = 33333 events. With more than 100000 sessions the division
                            // gives 0, which is raised to 1, so every event triggers an upload.
                            val allowed =
                                (
                                    MAX_PENDING_EVENTS /
                                        m.sessionCount.get()
                                ).takeIf { it != 0 } ?: 1
                            count >= allowed
                        }
                    if (shouldFlush) {
                        m.pendingCount.set(0)
                        m.sink.record("#!upload")
                    } else {
                        m.launcher.launch { PipelineWorker(m, 0).run(this) }
                    }
                }
            }
        }
    }

    companion object {
        private const val FLUSH_DELAY_MS = 10_000L

        private const val UPLOAD_CHECK_INTERVAL_MS = 100L

        private const val MAX_PENDING_EVENTS = 100_000
    }
}
