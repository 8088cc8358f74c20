/*
 * Runs the mobile app's activity: onCreate prepares a compat helper, starts MainViewModel, sets
 * the orientation by device type, publishes Cast media options and hands composed content to
 * f.b_2. It checks Play for app updates, listens for install state only between onResume and
 * onPause, and launches update flows through an activity-result launcher. Each incoming intent, at
 * launch or in onNewIntent, is written into pendingIntent. onCreate's last step hands
 * ActivityInitCoroutine to ce.J_2.D.
 */
package mobile.app

import app.activation.MainViewModel
import app.di.factory.ActivityLambda
import app.di.factory.ActivityCallback
import app.continuation.ContentFacade
import app.di.factory.ActivityInitCoroutine
import app.di.factory.ActivityProducer
import app.di.factory.BaseActivity
import app.di.factory.InstallStateListener
import app.preferences.GlobalAppPreferencesDataSource
import app.referrer.InstallReferrerCallback
import app.strings.AppStrings
import app.ui.box.LambdaDispatcher
import app.ui.common.setStatusBar
import app.util.BuildUtils
import fe.k
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceType
import android.content.Intent
import android.content.IntentSender.SendIntentException
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.firebase.messaging.FirebaseMessaging
import mobile.app.ui.cast.AlsharCastExpandedActivity
import mobile.app.ui.cast.CastOptionsProvider
import timber.log.Timber

class Mobile1001Activity : BaseActivity() {
    /**
     * Must be assigned before onCreate reaches the orientation step, since reading an unset
     * lateinit throws.
     */
    lateinit var deviceType: DeviceType
    lateinit var appInfo: AppInfo

    lateinit var splashHolder: ContentFacade

    lateinit var splashHolder2: AppStrings

    /**
     * Read by startInstallReferrer to decide whether the referrer still needs fetching.
     */
    lateinit var globalAppPreferencesDataSource: GlobalAppPreferencesDataSource
    /**
     * Set in onCreate; onPause and onResume read it, which the activity lifecycle runs only after
     * onCreate.
     */
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Stays null unless startInstallReferrer finds the referrer not yet tracked.
     */
    var installReferrerClient: InstallReferrerClient? = null

    /**
     * Read through getViewModel, which casts its value to MainViewModel.
     */
    val viewModelDelegate = B3.i_2(
        MainViewModel::class,
        ActivityProducer(this, 4),
        ActivityProducer(this, 3),
        ActivityProducer(this, 5),
    )

    /**
     * Starts as null; onCreate and onNewIntent write each incoming intent here by re-reading value
     * and retrying k until it returns true.
     */
    val pendingIntent = fe.d0_2.c<Intent?>(null)

    val splashLoading = sc.j_2.f(ActivityProducer(this, 0))

    /** The activity's side of Cast, made on first use. */
    val castViewModel: app.cast.CastDelegate by lazy { ActivityLambda(this, 0)() as app.cast.CastDelegate }

    val notificationLauncher = InstallStateListener(this)

    /**
     * Created as a field initializer, which the activity-result API requires before the activity
     * starts; its callback is ActivityCallback mode 3, and startUpdateFlow casts it to an
     * IntentSenderRequest launcher.
     */
    val updateListener = registerForActivityResult(androidx.fragment.app.S_2(4), ActivityCallback(this, 3))

    val notificationsEnabled = registerForActivityResult(androidx.fragment.app.S_2(2), ActivityCallback(this, 4))

    val mutableUpdateListener = fe.d0_2.c(false)

    /** The activity's lifecycle state, which its root UI follows. */
    val activityState get() = lifecycle.currentStateFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        // From API 31 on, the A1.e_2 helper is used; older releases use L.u_2.
        val compat: L.u_2 = if (Build.VERSION.SDK_INT >= 31) A1.e_2(this) else L.u_2(this)

        compat.U()

        super.onCreate(savedInstanceState)

        compat.h0(ActivityLambda(this, 8))

        val appUpdateManager = AppUpdateManagerFactory.create(this)
        this.appUpdateManager = appUpdateManager

        // The result arrives asynchronously; only success has a listener, ActivityCallback mode 0,
        // so a failed query is left unhandled here.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener(ActivityCallback(this, 0))

        getViewModel().handleEvent(MainViewModel.Event.Start)

        setStatusBar(window, true)

        // Only DeviceType.Mobile is held to portrait; every other type leaves orientation to the
        // system.
        requestedOrientation = when (deviceType) {
            DeviceType.Mobile -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        // Cast notifications and the expanded controller open the cast activity
        val castBuilder = CastMediaOptions.Builder()
        castBuilder.setImagePicker(CastOptionsProvider.imagePicker)
        val notificationBuilder = NotificationOptions.Builder()
        notificationBuilder.setTargetActivityClassName(AlsharCastExpandedActivity::class.java.name)
        val notificationOptions = notificationBuilder.build()
        castBuilder.setNotificationOptions(notificationOptions)
        castBuilder.setExpandedControllerActivityClassName(AlsharCastExpandedActivity::class.java.name)
        // Stored on CastOptionsProvider's shared fields rather than returned, so later readers of
        // those fields see these values.
        CastOptionsProvider.castMediaOptions = castBuilder.build()
        CastOptionsProvider.isTvDevice = false

        var old: Intent?
        do {
            old = pendingIntent.value
        } while (!pendingIntent.k(old, intent))
        // After copying, the activity's own intent is cleared, so pendingIntent is left holding
        // the launch intent.
        setIntent(null)

        f.b_2.a(this, d0.a_2(330429133, LambdaDispatcher(this, 26), true))

        if (BuildUtils.isDebuggable(this)) {
            // Only debuggable builds request the messaging token; ActivityCallback mode 5 receives
            // the completed task.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(ActivityCallback(this, 5))
        }

        ce.J_2.D(androidx.lifecycle.V_2.i(this), null, null, ActivityInitCoroutine(this), 3)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        var old: Intent?
        do {
            old = pendingIntent.value
        } while (!pendingIntent.k(old, intent))
    }

    override fun onPause() {
        super.onPause()

        // Paired with registration in onResume, so install-state updates are only heard while the
        // activity is resumed.
        appUpdateManager.unregisterListener(notificationLauncher)
    }

    override fun onResume() {
        super.onResume()

        appUpdateManager.registerListener(notificationLauncher)

        // Queries update info again on every resume and passes it to ActivityCallback mode 3, the
        // same mode that handles the update launcher's result.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(ActivityCallback(this, 3))
    }

    /**
     * Get the viewModel
     *
     * @return the viewModel
     */
    val viewModel: MainViewModel
        @JvmName("viewModel") get() = getViewModel()

    fun getViewModel(): MainViewModel {
        // The delegate was built with MainViewModel::class, which is the type this cast expects.
        return viewModelDelegate.value as MainViewModel
    }

    suspend fun startInstallReferrer() {
        // Connects only while the preference is unset; InstallReferrerCallback receives the
        // connection result and the client is kept in installReferrerClient.
        val isTracked = globalAppPreferencesDataSource.isInstallReferrerTracked()
        if (!isTracked) {
            val client = InstallReferrerClient.newBuilder(this).build()
            installReferrerClient = client
            client.startConnection(InstallReferrerCallback(this))
        }
    }

    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        // Allows Play to delete asset packs when storage is short during the update.
        val options = AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(true).build()
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                @Suppress("UNCHECKED_CAST") (updateListener as androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>),
                options
            )
        } catch (e: SendIntentException) {
            // The exception is only logged, so the activity carries on without an update.
            Timber.e(e, message = "Error starting update flow")
        }
    }

    companion object {

        const val ZERO: Int = 0
    }
}
