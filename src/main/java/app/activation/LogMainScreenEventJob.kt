package app.activation

/**
 * Hands the shared login_main_screen lambda to localAnalyticsHelper.
 */
internal suspend fun MainViewModel.logMainScreenEventJob() {
    localAnalyticsHelper.logMainScreenEvent(
        LoginScreenEventLambda.loginMainScreen
    )
}
