// Stands in for the Facebook SDK's entry (FacebookSdk): nothing starts the stand-in SDK, so it has no application context.
package sdk

import android.content.Context

object Sdk {
    @JvmStatic fun applicationContext(): Context = throw IllegalStateException("The SDK has not been initialized")
}
