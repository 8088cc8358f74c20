package app.activation

import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.subscription.isFree
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first

/** The start's first step: connectivity, then the application status and configuration. */
class StartupContinuation(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.updateApplicationStatusJob()
    }
}

/**
 * After the auth refresh: family mode as the device keeps it (the start has shown its switch),
 * the Mika configuration and dictionary, a session, the user's
 * subscriptions, the internet provider's sign-in, then
 * the premium check that ends the splash. Runs only once the app may start (ACTIVE).
 */
class PostRefreshContinuation(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.updateSafeModeActivation(viewModel.settingsUseCase.safeMode())
        // The status check runs beside this step; wait for its answer.
        val status = viewModel.appState.first { it.applicationStatus != ApplicationStatus.NO_OP }.applicationStatus
        if (status != ApplicationStatus.ACTIVE) return
        loadMikaConfigAction(viewModel)
        // Subscriptions need a session; a first start opens a guest one.
        viewModel.login()
        viewModel.loadSubscriptions()
        // A user without a package on an internet provider's connection is signed in as its subscriber.
        if (viewModel.subscriptionDetails.value.packageCode.isFree()) viewModel.fetchIspConfig()
        checkPremiumStateAction(viewModel)
    }
}

/** Logs the launch (first launch and main screen events) with the time it started. */
class LaunchTimeContinuation(private val viewModel: MainViewModel, private val launchTime: LocalDateTime) {
    suspend operator fun invoke() {
        viewModel.localAnalyticsHelper.launchTime = launchTime
        logAppLaunchAction(viewModel)
        viewModel.logMainScreenEventJob()
    }
}
