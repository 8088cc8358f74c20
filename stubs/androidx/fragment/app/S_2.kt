// Stands in for an R8-merged androidx.activity.result contract class: kind 2 RequestPermission, kind 4 StartIntentSenderForResult.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNCHECKED_CAST")
class S_2(val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        2 -> ActivityResultContracts.RequestPermission()
        else -> ActivityResultContracts.StartIntentSenderForResult()
    } as ActivityResultContract<Any?, Any?>

    /**
     * getSynchronousResult is not passed on, so unlike RequestPermission, an already granted
     * permission is never answered at once; the request always launches.
     */
    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
