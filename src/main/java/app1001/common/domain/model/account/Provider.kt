package app1001.common.domain.model.account

/** Who verifies a user's sign-in: CUSTOM is the app's own backend (a code sent by SMS). */
enum class Provider { CUSTOM }
