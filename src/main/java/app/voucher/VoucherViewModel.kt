package app.voucher

import androidx.lifecycle.viewModelScope
import app.account.session.UserRepository
import app.account.session.activateVoucherSuspend
import app.ui.date.MovieFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The voucher screen's view model: activates the code the user entered. [uiState] shows a check
 * while it runs, then whether the code was refused; its outcome (the server's answer, or the
 * failure) is sent as an effect.
 */
class VoucherViewModel(private val userRepository: UserRepository) : MovieFlow() {
    val uiState = MutableStateFlow(LoadState())

    fun processEvent(event: ActivateVoucher) {
        uiState.update { it.copy(isLoading = true, isError = false) }
        viewModelScope.launch {
            val result = userRepository.activateVoucherSuspend(event.code)
            uiState.update { it.copy(isLoading = false, isError = result.isFailure) }
            sendEffect(result)
        }
    }
}
