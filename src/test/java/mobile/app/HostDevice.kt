package mobile.app

import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host's part of the device that the app reads while it is created: a device has an
 * ANDROID_ID from its first boot, Robolectric's none until one is set, so it is set before the
 * Application starts.
 */
class HostDevice : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6071")
    }
}
