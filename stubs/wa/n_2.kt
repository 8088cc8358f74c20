// Stands in for the Facebook SDK's FacebookSdk statics under its R8 name (handing on to sdk.Sdk, the SDK's entry): c the executor, b() the application id (none where the manifest names none), b the SDK's lock.
package wa

import java.util.concurrent.Executor

object n_2 {
    @JvmStatic fun c(): Executor = sdk.Sdk.getExecutor()

    @JvmStatic fun b(): String = sdk.Sdk.getApplicationId() ?: ""

    @JvmField val b = Any()
}
