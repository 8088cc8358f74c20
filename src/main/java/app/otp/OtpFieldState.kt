package app.otp

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** What the one-time-code field holds: the code typed so far. */
class OtpFieldState(code: String = "") {
    var code by mutableStateOf(code)
}
