// Stands in for the Facebook SDK's entry (FacebookSdk): started with the application's context (by its init provider), it reads its settings from the manifest, runs its background work on one executor, and starts its instrument.
package sdk

import android.content.Context
import android.content.pm.PackageManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import sdkcore.InstrumentManager

object Sdk {
    private var context: Context? = null
    private val executor: Executor = Executors.newSingleThreadExecutor()

    @JvmStatic fun applicationContext(): Context = context ?: throw IllegalStateException("The SDK has not been initialized")

    @JvmStatic fun isInitialized(): Boolean = context != null

    /** Starts the SDK for [applicationContext]: the first time for its application (one a process), with automatic logging on, its instrument starts too. */
    @JvmStatic @Synchronized fun sdkInitialize(applicationContext: Context) {
        val first = context !== applicationContext.applicationContext
        context = applicationContext.applicationContext
        if (first && SdkSettings.isAutoLogEnabled()) InstrumentManager.start()
    }

    /** The Facebook app id the manifest names (meta-data com.facebook.sdk.ApplicationId), if any. */
    @JvmStatic fun getApplicationId(): String? = metaData("com.facebook.sdk.ApplicationId")?.toString()

    @JvmStatic fun getExecutor(): Executor = executor

    internal fun metaData(key: String): Any? {
        val app = context ?: return null
        return app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData?.get(key)
    }
}

object SdkSettings {
    /** Whether the SDK logs on its own (meta-data com.facebook.sdk.AutoLogAppEventsEnabled, on unless set false). */
    @JvmStatic fun isAutoLogEnabled(): Boolean = Sdk.metaData("com.facebook.sdk.AutoLogAppEventsEnabled") as? Boolean ?: true
}
