/*
 * Refreshes auth through the repository only when the current auth state is logged in.
 */
package app.activation

class LoginCheckContinuation(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        val authState = viewModel.authState.value
        if (authState.isLoggedIn) {
            viewModel.authRepository.refresh()
        }
    }
}
