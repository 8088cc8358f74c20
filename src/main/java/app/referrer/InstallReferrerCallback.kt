package app.referrer

import androidx.lifecycle.lifecycleScope
import app.ui.common.getAnalyticsTracker
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.launch
import mobile.app.Mobile1001Activity

/**
 * Reads the install referrer once the activity's client is connected: the referrer goes out as
 * the install_referrer analytics event and is marked tracked, so later starts do not read it
 * again. The connection is closed either way.
 */
class InstallReferrerCallback(private val activity: Mobile1001Activity) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val client = activity.installReferrerClient ?: return
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            val details = client.installReferrer
            getAnalyticsTracker().track {
                it.name = "install_referrer"
                it.put("referrer", details.installReferrer)
                it.put("install_begin_seconds", details.installBeginTimestampSeconds)
            }
            activity.lifecycleScope.launch { activity.globalAppPreferencesDataSource.setInstallReferrerTracked() }
        }
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
