/*
 * A view-model state that holds app info and is hashed by that info alone.
 */
package app.activation

import app1001.common.domain.model.device.AppInfo

data class CheckForceUpdate(val appInfo: AppInfo) : MainViewModelState {
    override fun hashCode(): Int {
        return appInfo.hashCode()
    }
}
