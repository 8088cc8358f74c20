package navigation

import android.content.Intent

/**
 * Handles an intent the app received.
 */
fun interface IntentHandler {
    suspend fun handle(intent: Intent)
}
