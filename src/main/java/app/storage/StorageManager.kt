package app.storage

import datasource.UserAuthDataSource

/** Remembers on the device whether the user went through onboarding. */
class StorageManager(private val source: UserAuthDataSource) {
    suspend fun isUserOnboardingShown(): Boolean = source.userOnboardingFlowSeen()

    suspend fun setUserOnboardingShown() = source.setUserOnboardingShown()
}
