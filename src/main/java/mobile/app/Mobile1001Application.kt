/*
 * Sets up process-wide services at start: onCreate plants a debug log tree in debuggable builds,
 * attaches applicationObserver to the process lifecycle, runs AppInitializer and configures Braze
 * with its activity lifecycle listener. Sentry app-start calls bracket all of it. b() assembles a
 * w5.n_2 whose only interceptor is AssetImageInterceptor, and the application's coroutine context
 * comes from applicationScope.
 */
package mobile.app

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.di.factory.CacheInstanceFactory
import app.di.factory.BaseApplication
import app.factory.InstanceCreator
import app.image.AssetImageInterceptor
import app.init.AppInitializer
import app.logging.DebugLogTree
import app.observer.ApplicationObserver
import app.util.BuildUtils
import androidx.lifecycle.ProcessLifecycleOwner
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import java.util.ArrayList
import timber.log.Timber

class Mobile1001Application : BaseApplication(), w5.h_2, CoroutineScope {
    lateinit var applicationObserver: ApplicationObserver

    lateinit var deviceInfo: DeviceInfo
    lateinit var appInfo: AppInfo

    val applicationScope: he.e_2 = ce.J_2.e()

    /**
     * Each call builds a new instance; the interceptor's debugEnabled flag follows whether the
     * build is debuggable.
     */
    override fun b(): w5.n_2 {
        AssetImageInterceptor.debugEnabled = BuildUtils.isDebuggable(this)

        val builder0 = w5.f_2(this)
        builder0.c = sc.j_2.f(CacheInstanceFactory(this, 0))
        builder0.d = sc.j_2.f(CacheInstanceFactory(this, 1))

        // Only the interceptors list gets an entry; the other four are passed on empty.
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val keyers = ArrayList<Any>()
        val fetcherFactories = ArrayList<Any>()
        val decoderFactories = ArrayList<Any>()
        interceptors.add(AssetImageInterceptor)
        builder0.e = w5.b_2(
            xa.m_2.e0(interceptors),
            xa.m_2.e0(mappers),
            xa.m_2.e0(keyers),
            xa.m_2.e0(fetcherFactories),
            xa.m_2.e0(decoderFactories),
        )

        val logger = La.C_2()
        logger.a = 3
        builder0.g = logger
        return builder0.a()
    }

    /**
     * Taken from applicationScope, so work launched on the application runs in that scope's
     * context.
     */
    override val coroutineContext: CoroutineContext get() = applicationScope.a

    override fun onCreate() {
        // Marks the start of application creation for Sentry's start metrics, before
        // super.onCreate so that work is measured.
        io.sentry.android.core.performance.AppStartMetrics.onApplicationCreate(this);
        super.onCreate()

        if (BuildUtils.isDebuggable(this)) {
            Timber.plant(DebugLogTree())
        }

        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // applicationObserver must be set by now, since reading an unset lateinit throws.
        lifecycle.addObserver(applicationObserver)

        AppInitializer.holder.getInstance(InstanceCreator(this, 29))

        // Push deep links open with Mobile1001Activity placed beneath them on the back stack, and
        // Firebase messaging registration is left to Braze.
        val config = BrazeConfig.Builder()
            .setApiKey("YOUR_BRAZE_API_KEY")
            .setCustomEndpoint("https://sdk.fra-02.braze.eu")
            .setHandlePushDeepLinksAutomatically(true)
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            .setFirebaseCloudMessagingSenderIdKey("YOUR_FCM_SENDER_ID")
            .setPushDeepLinkBackStackActivityEnabled(true)
            .setPushDeepLinkBackStackActivityClass(Mobile1001Activity::class.java)
            .build()

        Braze.configure(this, config)
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())

        // Ends the measured start span once every setup step above has run.
        io.sentry.android.core.performance.AppStartMetrics.onApplicationPostCreate(this);
    }
}
