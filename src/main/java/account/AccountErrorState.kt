package account

/** An account call that failed, by the backend's error code (e.g. "USER_BLOCKED", "TOO_MANY_ATTEMPTS"). */
data class AccountErrorState(val errorCode: String)
